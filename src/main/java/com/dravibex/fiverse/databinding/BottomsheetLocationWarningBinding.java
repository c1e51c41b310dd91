package com.dravibex.fiverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class BottomsheetLocationWarningBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialButton confirmButton;

  /**
   * The root and the confirm button are stored as given, with no null check.
   */
  public BottomsheetLocationWarningBinding(ConstraintLayout rootLayout,
      MaterialButton confirmButton) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
  }
}
