/*
 * Binds the order action buttons layout: a LinearLayout root with a label TextView and three
 * MaterialButtons, for action, reject and send-for-correction. The class does not implement
 * ViewBinding, so it cannot be passed where that interface is expected. inflate creates the tree
 * and delegates to bind. bind resolves the four children in order, and the first absent one ends
 * the process with an exception naming its id.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class OrderActionButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomSheetLabel;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnSendForCorrection;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private OrderActionButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottomSheetLabel, @NonNull MaterialButton btnAction, @NonNull MaterialButton btnReject, @NonNull MaterialButton btnSendForCorrection) {
    this.rootView = rootView;
    this.tvBottomSheetLabel = tvBottomSheetLabel;
    this.btnAction = btnAction;
    this.btnReject = btnReject;
    this.btnSendForCorrection = btnSendForCorrection;
  }

  /**
   * Not an interface override, since this class does not implement ViewBinding.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params here; attaching is the separate conditional
    // step below.
    View root = inflater.inflate(R.layout.order_action_buttons, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path reports the right one.
      id = R.id.tvBottomSheetLabel;
      TextView tvBottomSheetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetLabel == null) {
        break missingId;
      }

      id = R.id.btnAction;
      // Each MaterialButton lookup casts its result at assignment. A view with this id of another
      // type raises ClassCastException instead of the missing-view exception.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // Reached only if the label, btnAction and btnReject were all found. Its absence is reported
      // only when those three exist.
      id = R.id.btnSendForCorrection;
      MaterialButton btnSendForCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForCorrection == null) {
        break missingId;
      }

      return new OrderActionButtonsBinding((LinearLayout) rootView, tvBottomSheetLabel, btnAction, btnReject, btnSendForCorrection);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
