/*
 * Module in the activity-retained component that adds the class key of RoadClosureViewModel, with
 * the value true, to the key-set map that records which classes have a Hilt view model binding.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class RoadClosureViewModel_HiltModules$KeyModule {
  private RoadClosureViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RoadClosureViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The value is fixed; the entry's key is what marks the class as present.
    return true;
  }
}
