/*
 * Binds the map layer bottom layout, rooted in a ConstraintLayout, to six typed child views. The
 * class declares no interface, so getRoot is an ordinary method here rather than an override.
 * inflate creates the view tree and passes it to bind. bind looks up each child in a fixed order
 * and throws on the first one that is absent.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravibex.fiverse.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind through the private constructor, so every field is non-null.
 */
public final class FragmentMapLayerBottomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * mapTypeGroup and the two RadioButtons are bound independently. This class keeps no checked
   * state, so the current choice has to be read from the views themselves.
   */
  @NonNull
  public final RadioGroup mapTypeGroup;

  @NonNull
  public final RadioButton normalMapType;

  @NonNull
  public final RadioButton satelliteMapType;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both the TabLayout and the ViewPager2 are plain references; no adapter or tab linking is set
   * up here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMapLayerBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull RadioGroup mapTypeGroup, @NonNull RadioButton normalMapType, @NonNull RadioButton satelliteMapType, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mapTypeGroup = mapTypeGroup;
    this.normalMapType = normalMapType;
    this.satelliteMapType = satelliteMapType;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_map_layer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLayerBottomBinding bind(@NonNull View rootView) {
    int id;
    // If, say, tabLayout is missing, id equals R.id.tabLayout at the break, the viewPager lookup
    // is skipped, and the thrown message names tabLayout.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mapTypeGroup;
      RadioGroup mapTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeGroup == null) {
        break missingId;
      }

      id = R.id.normalMapType;
      RadioButton normalMapType = ViewBindings.findChildViewById(rootView, id);
      if (normalMapType == null) {
        break missingId;
      }

      id = R.id.satelliteMapType;
      RadioButton satelliteMapType = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMapType == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new FragmentMapLayerBottomBinding((ConstraintLayout) rootView, closeButton, mapTypeGroup, normalMapType, satelliteMapType, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
