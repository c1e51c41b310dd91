/*
 * Gives typed access to the Material check box, recycler view and text view of the
 * map_filters_view_layout layout, whose root is a CardView. Both inflate overloads end in bind,
 * which looks the three children up in order and returns the binding only when all exist,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class MapFiltersViewLayoutBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Public, so callers can build a binding from views they already hold, skipping bind's checks.
   */
  public MapFiltersViewLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCheckBox materialCheckBox, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.materialCheckBox = materialCheckBox;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFiltersViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFiltersViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_filters_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFiltersViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null breaks out of this block with id at that lookup; if materialCheckBox is found but
    // recyclerView is not, the message names R.id.recyclerView and the text view is never
    // searched.
    missingId: {
      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new MapFiltersViewLayoutBinding((CardView) rootView, materialCheckBox, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
