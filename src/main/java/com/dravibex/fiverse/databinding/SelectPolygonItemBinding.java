package com.dravibex.fiverse.databinding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Has no bind method; callers supply the root, radio button and text view directly.
 */
public final class SelectPolygonItemBinding {
  public final ConstraintLayout rootView;

  public final RadioButton radioButton;

  public final TextView textView;

  public SelectPolygonItemBinding(ConstraintLayout rootView,
      RadioButton radioButton, TextView textView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textView = textView;
  }
}
