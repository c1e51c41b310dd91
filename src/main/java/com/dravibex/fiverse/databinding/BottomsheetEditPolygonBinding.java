package com.dravibex.fiverse.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BottomsheetEditPolygonBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatButton saveButton;

  public final ImageButton closeButton;

  /**
   * Fields are stored as passed, with no null check, so callers must supply every view.
   */
  public BottomsheetEditPolygonBinding(ConstraintLayout rootLayout, AppCompatButton saveButton,
      ImageButton closeButton) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
  }
}
