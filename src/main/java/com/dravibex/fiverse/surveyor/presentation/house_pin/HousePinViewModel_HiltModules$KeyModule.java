/*
 * Adds HousePinViewModel's class to Hilt's view-model key set in the ActivityRetainedComponent;
 * the returned true is just a marker telling Hilt it provides this view model.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public abstract class HousePinViewModel_HiltModules$KeyModule {
  private HousePinViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(HousePinViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
