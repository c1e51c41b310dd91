/*
 * Adds FatBoxViewModel's class key to the HiltViewModelMap key set in the activity-retained
 * component. The stored value is always true, so only the presence of the key carries meaning.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class FatBoxViewModel_HiltModules$KeyModule {
  private FatBoxViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(FatBoxViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
