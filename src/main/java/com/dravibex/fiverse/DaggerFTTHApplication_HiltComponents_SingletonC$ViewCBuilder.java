/*
 * Builds a ViewCImpl from a View plus the singleton, activity-retained and activity components
 * received at construction. The three parents are final and are shared by every component built
 * from this builder. view() must supply a non-null View before build() is called, and a later
 * view() call replaces the earlier one. Each build() call creates a new component from the current
 * view.
 */
package com.dravibex.fiverse;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewCBuilder implements FTTHApplication_HiltComponents$ViewC.Builder {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private View view;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int i) {
    // The int argument is ignored; this constructor only delegates.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewCBuilder view(View view) {
    // checkNotNull throws on null, so the field is either unset or holds a real View.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public FTTHApplication_HiltComponents$ViewC build() {
    // Throws if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    // Passes 0 for the extra int parameter of that constructor.
    return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
  }
}
