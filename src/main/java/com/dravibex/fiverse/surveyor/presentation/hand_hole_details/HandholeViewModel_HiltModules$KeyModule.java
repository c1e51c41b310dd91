/*
 * Adds HandholeViewModel's class to Hilt's view-model key set in the ActivityRetainedComponent;
 * the true value is only a marker that tells Hilt this class is one of its view models.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public abstract class HandholeViewModel_HiltModules$KeyModule {
  private HandholeViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(HandholeViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
