/*
 * Adds BoqFormViewModel's class key to Hilt's view model key set in the ActivityRetainedComponent,
 * which marks the class as a view model Hilt can provide.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class BoqFormViewModel_HiltModules$KeyModule {
  private BoqFormViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(BoqFormViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
