/*
 * Gives typed access to the recycler, expand/collapse image and text children of the
 * fragment_map_filters_view layout, rooted at a CardView. inflate creates the layout and hands its
 * root to bind, which checks the three children in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class FragmentMapFiltersViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView expandCollapseBtn;

  @NonNull
  public final TextView textView;

  /**
   * Public, so an instance can also be built directly, skipping the presence checks in bind.
   */
  public FragmentMapFiltersViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView expandCollapseBtn,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.expandCollapseBtn = expandCollapseBtn;
    this.textView = textView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFiltersViewBinding bind(@NonNull View rootView) {
    // Ids are literal numbers rather than R.id references; id is updated before each lookup, so a
    // missing text view leaves it at the third value and the message names that view.
    int id = 2131362809;
    // The explicit casts throw ClassCastException, not the missing-view exception, if a view with
    // the id exists but has another class.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362809);
    if (recyclerView != null) {
      id = 2131363038;
      ImageView expandCollapseBtn = (ImageView) ViewBindings.findChildViewById(rootView, 2131363038);
      if (expandCollapseBtn != null) {
        id = 2131363145;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363145);
        if (textView != null) {
          return new FragmentMapFiltersViewBinding((CardView) rootView, recyclerView, expandCollapseBtn,
              textView);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

}
