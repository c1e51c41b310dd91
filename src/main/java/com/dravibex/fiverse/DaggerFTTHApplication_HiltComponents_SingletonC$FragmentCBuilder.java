/*
 * Collects a Fragment and builds a FragmentCImpl from it and from the singleton, activity-retained
 * and activity components given at construction. Those three parents are final and are shared by
 * every component this builder creates. fragment() must be called with a non-null Fragment before
 * build(), and calling it again replaces the earlier value.
 */
package com.dravibex.fiverse;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCBuilder implements FTTHApplication_HiltComponents$FragmentC.Builder {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private Fragment fragment;

  /**
   * The int argument is ignored, and construction forwards to the private constructor.
   */
  public DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCBuilder fragment(
      Fragment fragment) {
    // checkNotNull throws on null here, so a null fragment fails at the setter rather than at
    // build().
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FTTHApplication_HiltComponents$FragmentC build() {
    // Throws if fragment() was never called, because the field stays null until then.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Passes 0 for the extra int parameter of that constructor.
    return new DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
  }
}
