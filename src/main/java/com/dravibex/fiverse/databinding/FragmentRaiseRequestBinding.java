package com.dravibex.fiverse.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views for the raise-request screen: a button, a progress bar and a text label under a
 * ConstraintLayout root. Fields are fixed at construction.
 */
public final class FragmentRaiseRequestBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public FragmentRaiseRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
  }

}
