package com.dravibex.fiverse.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes only the ConstraintLayout root of the surveyor alert sheet layout.
 */
public final class FragmentSurveyorAlertSheetBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public FragmentSurveyorAlertSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
  }

}
