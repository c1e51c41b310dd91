package com.dravibex.fiverse.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as SyncOrderDialogBinding: a CardView root, an image view and a list, stored as
 * passed.
 */
public final class SyncSurveyorDialogBinding {
  public final CardView rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public SyncSurveyorDialogBinding(CardView rootView, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
