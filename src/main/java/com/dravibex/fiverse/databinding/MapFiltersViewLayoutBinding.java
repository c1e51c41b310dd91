package com.dravibex.fiverse.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Filter panel views: a MaterialCheckBox, a list and a text label under a CardView root. All
 * fields are set once in the constructor.
 */
public final class MapFiltersViewLayoutBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public MapFiltersViewLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCheckBox materialCheckBox, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.materialCheckBox = materialCheckBox;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

}
