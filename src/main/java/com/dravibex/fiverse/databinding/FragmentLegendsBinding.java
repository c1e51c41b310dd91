package com.dravibex.fiverse.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the legends layout under a CardView root; each field is set once in the
 * constructor.
 */
public final class FragmentLegendsBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentLegendsBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

}
