/*
 * A view-level component that stores references to the singleton, activity-retained and activity
 * components. It accepts the View but does not keep it, and it declares no injection methods of
 * its own.
 */
package com.dravibex.fiverse;

import android.view.View;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewCImpl extends FTTHApplication_HiltComponents$ViewC {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Points to this same instance and is assigned during field initialization, before either
   * constructor body runs.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam,
      int i) {
    // The int argument is ignored; ViewCBuilder always passes 0 here.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
    // Only the parent components are saved, and viewParam is dropped once the constructor returns.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}
