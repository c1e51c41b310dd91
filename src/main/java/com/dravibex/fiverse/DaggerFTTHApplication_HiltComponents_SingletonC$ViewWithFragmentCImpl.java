/*
 * Holds the singleton, activity-retained, activity and fragment components for a view created
 * inside a fragment. The View is passed in but not stored, and the class adds no injection
 * methods. Its state is therefore just these four parent references plus a reference to itself.
 */
package com.dravibex.fiverse;

import android.view.View;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends FTTHApplication_HiltComponents$ViewWithFragmentC {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  /**
   * Points to this same object and is assigned during field initialization.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam,
      int i) {
    // The int is ignored; ViewWithFragmentCBuilder passes 0.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam) {
    // Each parent is assigned in turn, and viewParam is not kept.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }
}
