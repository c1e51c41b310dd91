/*
 * Gives typed access to the name text, path text and visibility image of the
 * layout_child_order_item layout, rooted at a ConstraintLayout. Both inflate overloads end in
 * bind, which looks the three children up in order and returns the binding only when all exist,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutChildOrderItemBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView kmlNameTv;

    @NonNull
    public final TextView kmlPathTv;

    @NonNull
    public final ImageView visibilityBtn;

    /**
     * Public, so a binding can be created from existing views without bind's presence checks.
     */
    public LayoutChildOrderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView kmlNameTv, @NonNull TextView kmlPathTv,
            @NonNull ImageView visibilityBtn) {
        this.rootView = rootView;
        this.kmlNameTv = kmlNameTv;
        this.kmlPathTv = kmlPathTv;
        this.visibilityBtn = visibilityBtn;
    }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root; the manual addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_child_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null breaks out of this block with id left at that lookup; with kmlNameTv and kmlPathTv
    // found but visibilityBtn missing, the message names R.id.visibilityBtn.
    missingId: {
      id = R.id.kmlNameTv;
      TextView kmlNameTv = ViewBindings.findChildViewById(rootView, id);
      if (kmlNameTv == null) {
        break missingId;
      }

      id = R.id.kmlPathTv;
      TextView kmlPathTv = ViewBindings.findChildViewById(rootView, id);
      if (kmlPathTv == null) {
        break missingId;
      }

      id = R.id.visibilityBtn;
      ImageView visibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (visibilityBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutChildOrderItemBinding((ConstraintLayout) rootView, kmlNameTv, kmlPathTv, visibilityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
