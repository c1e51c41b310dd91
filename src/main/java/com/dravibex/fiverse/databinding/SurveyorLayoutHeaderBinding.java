/*
 * Inflates or binds the surveyor_layout_header layout and holds references to its ten named
 * children under a LinearLayout root. The children are two nested LinearLayouts, two TextViews and
 * six ImageViews, among them back, pause, sub-polygon, alert and menu buttons. Both inflate
 * overloads finish by calling bind. bind looks the children up one by one by R.id and stops at the
 * first missing one. It then throws a NullPointerException naming that resource, so a binding is
 * only ever built with all ten views present. The constructor is private, so callers get instances
 * only from inflate or bind.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class SurveyorLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerPrimaryView;

  @NonNull
  public final LinearLayout headerSecondaryView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView subPolygonButton;

  @NonNull
  public final ImageView btnAlert;

  @NonNull
  public final ImageView btnMenu;

  /**
   * Private, so every instance comes from bind, which passes only non-null views found under the
   * root.
   */
  private SurveyorLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerPrimaryView, @NonNull LinearLayout headerSecondaryView, @NonNull ImageView btnBack, @NonNull TextView titleView, @NonNull TextView tvHeaderTitle, @NonNull ImageView imageView, @NonNull ImageView pauseButton, @NonNull ImageView subPolygonButton, @NonNull ImageView btnAlert, @NonNull ImageView btnMenu) {
    this.rootView = rootView;
    this.headerPrimaryView = headerPrimaryView;
    this.headerSecondaryView = headerSecondaryView;
    this.btnBack = btnBack;
    this.titleView = titleView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.imageView = imageView;
    this.pauseButton = pauseButton;
    this.subPolygonButton = subPolygonButton;
    this.btnAlert = btnAlert;
    this.btnMenu = btnMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyorLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the header root is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyorLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; a true attachToParent is handled by addView
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.surveyor_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyorLayoutHeaderBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order, from headerPrimaryView down to btnMenu. This order
    // decides which id is reported when several children are missing: with both btnBack and
    // btnMenu absent, the message names btnBack, because its break happens first.
    int id;
    missingId: {
      // Lookups search the whole subtree under rootView, so a child nested inside
      // headerPrimaryView or headerSecondaryView is still found by its id.
      id = R.id.headerPrimaryView;
      LinearLayout headerPrimaryView = ViewBindings.findChildViewById(rootView, id);
      if (headerPrimaryView == null) {
        break missingId;
      }

      id = R.id.headerSecondaryView;
      LinearLayout headerSecondaryView = ViewBindings.findChildViewById(rootView, id);
      if (headerSecondaryView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.subPolygonButton;
      ImageView subPolygonButton = ViewBindings.findChildViewById(rootView, id);
      if (subPolygonButton == null) {
        break missingId;
      }

      id = R.id.btnAlert;
      ImageView btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all ten children were found.
      return new SurveyorLayoutHeaderBinding((LinearLayout) rootView, headerPrimaryView, headerSecondaryView, btnBack, titleView, tvHeaderTitle, imageView, pauseButton, subPolygonButton, btnAlert, btnMenu);
    }
    // id holds whichever of the ten ids failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
