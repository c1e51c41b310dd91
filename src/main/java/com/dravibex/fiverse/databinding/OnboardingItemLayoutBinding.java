/*
 * Binds one onboarding item: a LinearLayout root with an image, title and description TextViews, a
 * FloatingActionButton and a nowHere TextView. inflate builds the tree and passes it to bind. bind
 * resolves the five children in a fixed order and stops at the first one that is missing. The
 * private constructor receives only a complete set.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OnboardingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final FloatingActionButton downButton;

  @NonNull
  public final TextView nowHere;

  /**
   * Each view reference is final and set once here, and only bind calls this.
   */
  private OnboardingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull FloatingActionButton downButton,
      @NonNull TextView nowHere) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.description = description;
    this.downButton = downButton;
    this.nowHere = nowHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape layout params without adding the
    // view. The addView below handles attaching.
    View root = inflater.inflate(R.layout.onboarding_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order img, title, description, downButton, nowHere. Only the first
      // missing one is reported.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The lookup's result is cast to the declared type at this assignment. If a view with this
      // id is not a FloatingActionButton, a ClassCastException is thrown.
      id = R.id.downButton;
      FloatingActionButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      // Last lookup. For example, if description and nowHere are both missing, the exception names
      // description, because the block exits there first.
      id = R.id.nowHere;
      TextView nowHere = ViewBindings.findChildViewById(rootView, id);
      if (nowHere == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OnboardingItemLayoutBinding((LinearLayout) rootView, img, title, description, downButton, nowHere);
    }
    // Converts the id saved before the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
