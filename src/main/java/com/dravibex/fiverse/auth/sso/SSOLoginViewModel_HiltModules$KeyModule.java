/*
 * Adds SSOLoginViewModel's class key to the ViewModel key set in the activity-retained component,
 * marking it as a ViewModel that can be injected.
 */
package com.dravibex.fiverse.auth.sso;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SSOLoginViewModel_HiltModules$KeyModule {
  private SSOLoginViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(SSOLoginViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The value is always true; the map entry's key is what records the class.
    return true;
  }
}
