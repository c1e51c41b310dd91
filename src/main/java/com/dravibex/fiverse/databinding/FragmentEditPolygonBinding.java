package com.dravibex.fiverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentEditPolygonBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * Both buttons and the root are stored as given. Nothing here checks them for null.
   */
  public FragmentEditPolygonBinding(ConstraintLayout rootLayout, MaterialButton firstButton,
      MaterialButton secondButton) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
