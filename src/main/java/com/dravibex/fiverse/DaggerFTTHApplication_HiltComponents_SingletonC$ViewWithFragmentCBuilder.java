/*
 * Builds a ViewWithFragmentCImpl for a View and passes along four parent components fixed at
 * construction: singleton, activity-retained, activity and fragment. It differs from the plain
 * view builder by also carrying the fragment component. view() must be called with a non-null View
 * before build(), and each build() call creates a new component from the current view.
 */
package com.dravibex.fiverse;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder implements FTTHApplication_HiltComponents$ViewWithFragmentC.Builder {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private View view;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int i) {
    // This constructor only delegates, and the int argument is ignored.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    // All four parents are final and are shared by every component this builder creates.
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder view(View view) {
    // Null is rejected at once rather than at build().
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public FTTHApplication_HiltComponents$ViewWithFragmentC build() {
    // Throws if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    // The four parents have distinct types, so passing them in the wrong order would not compile.
    return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}
