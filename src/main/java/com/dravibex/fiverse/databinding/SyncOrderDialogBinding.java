package com.dravibex.fiverse.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a CardView root, an image view and a list; values are stored as passed, nulls included.
 */
public final class SyncOrderDialogBinding {
  public final CardView rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public SyncOrderDialogBinding(CardView rootView, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
