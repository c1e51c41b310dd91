package com.dravibex.fiverse.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomsheetEditRoadBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatButton cancelButton;

  public final MaterialButton saveButton;

  public final FloatingActionButton fab;

  /**
   * All four views are stored as given, without any null check. cancelButton and saveButton have
   * different button types.
   */
  public BottomsheetEditRoadBinding(ConstraintLayout rootLayout, AppCompatButton cancelButton,
      MaterialButton saveButton, FloatingActionButton fab) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.fab = fab;
  }
}
