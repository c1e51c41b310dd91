/*
 * Wraps the fragment_edit_polygon layout: a LinearLayout root holding firstButton, a FrameLayout
 * for map_edit_polygon, and secondButton. The inflate methods build the views and hand the root to
 * bind. That method resolves the three children in that order and throws NullPointerException
 * naming the first one absent. The private constructor is used only by bind.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEditPolygonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FrameLayout mapEditPolygon;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Stores the views as passed. bind calls this only after all three are found.
   */
  private FragmentEditPolygonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton,
      @NonNull FrameLayout mapEditPolygon,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.mapEditPolygon = mapEditPolygon;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView call below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPolygonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if firstButton is found but map_edit_polygon is not, id is
    // R.id.map_edit_polygon, secondButton is never checked, and the message names the map
    // container.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.map_edit_polygon;
      FrameLayout mapEditPolygon = ViewBindings.findChildViewById(rootView, id);
      if (mapEditPolygon == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast after every child lookup. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentEditPolygonBinding((LinearLayout) rootView, firstButton, mapEditPolygon, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
