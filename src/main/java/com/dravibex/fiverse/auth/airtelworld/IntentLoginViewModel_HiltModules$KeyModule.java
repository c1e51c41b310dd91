/*
 * Dagger module in the activity-retained component that adds an IntentLoginViewModel class key to
 * the Hilt view model key set.
 */
package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class IntentLoginViewModel_HiltModules$KeyModule {
  private IntentLoginViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(IntentLoginViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The key carries the meaning here; the constant value true only fills the map entry that
    // carries this class key.
    return true;
  }
}
