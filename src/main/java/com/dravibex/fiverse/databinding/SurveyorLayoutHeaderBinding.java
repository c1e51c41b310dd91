package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps two image views and two text views but no root view, and offers no bind method.
 */
public final class SurveyorLayoutHeaderBinding {
  public final ImageView firstImageView;

  public final TextView firstTextView;

  public final ImageView secondImageView;

  public final TextView secondTextView;

  public SurveyorLayoutHeaderBinding(ImageView firstImageView,
      TextView firstTextView, ImageView secondImageView,
      TextView secondTextView) {
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
  }
}
