package com.dravibex.fiverse.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding {

  public final BottomNavigationView bottomNavigation;

  /**
   * Only bottomNavigation is kept. This binding does not expose the root view.
   */
  public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation) {
    this.bottomNavigation = bottomNavigation;
  }
}
