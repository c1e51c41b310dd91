package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActivityAwlogoutBinding {

  public final TextView textView;

  public final MaterialButton button;

  /**
   * Only textView and button are kept. This binding does not expose the root view.
   */
  public ActivityAwlogoutBinding(ConstraintLayout rootView, TextView textView,
      MaterialButton button) {
    this.textView = textView;
    this.button = button;
  }
}
