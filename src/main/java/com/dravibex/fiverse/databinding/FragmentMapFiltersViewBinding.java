package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import util.ComparisonsBase;

/**
 * View references for the map filters layout, rooted at a CardView.
 */
public final class FragmentMapFiltersViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public FragmentMapFiltersViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Looks up the three children in a fixed order and throws NullPointerException naming the first
   * one missing. rootView must itself be a CardView or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMapFiltersViewBinding bind(@NonNull View rootView) {
    // id always holds the view being searched for, so the error message names the one that failed.
    int id = 2131362809;
    RecyclerView recyclerView = (RecyclerView) ComparisonsBase.findChildViewById(rootView, 2131362809);
    if (recyclerView != null) {
      id = 2131363038;
      ImageView imageView = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131363038);
      if (imageView != null) {
        id = 2131363145;
        TextView textView = (TextView) ComparisonsBase.findChildViewById(rootView, 2131363145);
        if (textView != null) {
          return new FragmentMapFiltersViewBinding((CardView) rootView, recyclerView, imageView,
              textView);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

}
