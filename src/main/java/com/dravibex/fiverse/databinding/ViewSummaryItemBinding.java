package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a LinearLayout root with a text view, an image view and a second text view, in constructor
 * order.
 */
public final class ViewSummaryItemBinding {
  public final LinearLayout rootView;

  public final TextView firstTextView;

  public final ImageView imageView;

  public final TextView secondTextView;

  public ViewSummaryItemBinding(LinearLayout rootView,
      TextView firstTextView, ImageView imageView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }
}
