/*
 * Gives typed access to the title text, message text and proceed button of the
 * fragment_surveyor_alert_sheet layout, rooted at a ConstraintLayout. The inflate overloads create
 * the view and delegate to bind, which resolves the three children by id in order and throws a
 * NullPointerException naming the first one absent; otherwise it returns the binding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSurveyorAlertSheetBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Public, so instances can also be built without the checks in bind.
   */
  public FragmentSurveyorAlertSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTitle,
      @NonNull TextView alertMessage,
      @NonNull MaterialButton btnProceed) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.alertMessage = alertMessage;
    this.btnProceed = btnProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyorAlertSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyorAlertSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surveyor_alert_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyorAlertSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of the labelled block with id still naming it; if the title and
    // message exist but the button does not, the message carries the name of R.id.btnProceed.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      return new FragmentSurveyorAlertSheetBinding((ConstraintLayout) rootView, alertTitle, alertMessage, btnProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
