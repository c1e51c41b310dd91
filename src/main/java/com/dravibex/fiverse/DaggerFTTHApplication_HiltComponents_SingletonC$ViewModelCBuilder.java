/*
 * Gathers a SavedStateHandle and a ViewModelLifecycle, both required, and builds a ViewModelCImpl.
 * That component also receives the singleton and activity-retained components given at
 * construction. Unlike the view and fragment builders, this builder holds no activity component.
 * The two setters can run in either order, but both must be called with non-null values before
 * build().
 */
package com.dravibex.fiverse;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder implements FTTHApplication_HiltComponents$ViewModelC.Builder {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      int i) {
    // Forwards to the private constructor and ignores the int.
    this(singletonCImpl, activityRetainedCImpl);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder savedStateHandle(
      SavedStateHandle handle) {
    // A null handle fails here immediately instead of at build().
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder viewModelLifecycle(
      ViewModelLifecycle viewModelLifecycle) {
    // The same null check applies to the lifecycle.
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public FTTHApplication_HiltComponents$ViewModelC build() {
    // The handle is checked first, so if both setters were skipped, the failure names
    // SavedStateHandle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // Passes 0 for the extra int parameter of that constructor.
    return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
  }
}
