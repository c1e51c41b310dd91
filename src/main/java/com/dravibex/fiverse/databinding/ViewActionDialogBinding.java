/*
 * Binds the view_action_dialog resource into final fields: a CardView root with title, reason and
 * reason description texts, an attachment image and label, and an action button. The inflate
 * methods pass the new root to bind, the only place an instance is built; bind finds the six
 * children in a fixed order and throws on the first absent one. The class does not implement
 * ViewBinding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class ViewActionDialogBinding {
  /**
   * Private; only getRoot exposes it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final MaterialButton btnAction;

  private ViewActionDialogBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvReason, @NonNull TextView tvReasonDesc, @NonNull ImageView ivAttachment, @NonNull TextView tvAttachment, @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvReason = tvReason;
    this.tvReasonDesc = tvReasonDesc;
    this.ivAttachment = ivAttachment;
    this.tvAttachment = tvAttachment;
    this.btnAction = btnAction;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the card itself, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.view_action_dialog, parent, false);
    // Requires a non-null parent when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id naming that view and breaks to the throw, so if tvReasonDesc is
    // the first child absent, the message names it.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast to the androidx CardView comes only after all lookups, so a root of another type
      // throws ClassCastException at this point.
      return new ViewActionDialogBinding((CardView) rootView, tvTitle, tvReason, tvReasonDesc, ivAttachment, tvAttachment, btnAction);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
