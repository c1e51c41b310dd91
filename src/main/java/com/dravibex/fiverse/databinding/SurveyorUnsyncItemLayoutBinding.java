package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for a ConstraintLayout root and three text views; no lookup or null check happens
 * here.
 */
public final class SurveyorUnsyncItemLayoutBinding {
  public final ConstraintLayout rootView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public SurveyorUnsyncItemLayoutBinding(ConstraintLayout rootView,
      TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
