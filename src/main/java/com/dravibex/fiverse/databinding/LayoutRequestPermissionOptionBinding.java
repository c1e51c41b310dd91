package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * One permission option card: an image and a text label under a CardView root.
 */
public final class LayoutRequestPermissionOptionBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public LayoutRequestPermissionOptionBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

}
