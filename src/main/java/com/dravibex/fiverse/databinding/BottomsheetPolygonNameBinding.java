package com.dravibex.fiverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomsheetPolygonNameBinding {

  public final ConstraintLayout rootLayout;

  public final TextInputEditText nameInput;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialButton submitButton;

  /**
   * Stores the name input, the progress indicator and the submit button. Nothing here checks them
   * for null, so callers must pass every view.
   */
  public BottomsheetPolygonNameBinding(ConstraintLayout rootLayout, TextInputEditText nameInput,
      CircularProgressIndicator progressIndicator, MaterialButton submitButton) {
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.progressIndicator = progressIndicator;
    this.submitButton = submitButton;
  }
}
