/*
 * Gives the onboarding screen typed access to the views of the activity_onboarding layout: its
 * skip and previous labels, the ViewPager2, the dots indicator and the next button. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the five children in
 * order and only then builds the object. A missing child ends in a NullPointerException that names
 * its ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The class implements ViewBinding, so getRoot is an override and the object can go wherever a
 * ViewBinding is expected.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final MaterialButton btnNext;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPager,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView tvPrevious,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.tvPrevious = tvPrevious;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToRoot is true, inflate returns the parent instead of the inflated view.
    // Attaching by hand below ensures that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the child that was not
    // found. With viewPager absent, tvSkip has already been found and the message reports
    // R.id.viewPager.
    int id;
    missingId: {
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, tvSkip, viewPager, dotsIndicator, tvPrevious, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
