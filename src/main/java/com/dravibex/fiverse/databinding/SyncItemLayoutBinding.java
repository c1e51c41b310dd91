package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Plain holder; the root is a NestedScrollView, and the button and text views are stored as given
 * without checks.
 */
public final class SyncItemLayoutBinding {
  public final NestedScrollView rootView;

  public final MaterialButton button;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public SyncItemLayoutBinding(NestedScrollView rootView,
      MaterialButton button, TextView firstTextView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
