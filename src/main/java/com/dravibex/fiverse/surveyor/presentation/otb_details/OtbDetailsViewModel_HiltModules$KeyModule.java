/*
 * Registers OtbDetailsViewModel's class in the Hilt view model key set held at activity-retained
 * scope.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class OtbDetailsViewModel_HiltModules$KeyModule {
  private OtbDetailsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(OtbDetailsViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The class key carries the meaning; the value is a constant true marker.
    return true;
  }
}
