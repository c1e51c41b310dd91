package com.dravibex.fiverse.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Binding for the select-building layout. Only rootView and imageView are reachable through its
 * fields.
 */
public final class FragmentSelectBuildingBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  public FragmentSelectBuildingBinding(@NonNull CardView rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

}
