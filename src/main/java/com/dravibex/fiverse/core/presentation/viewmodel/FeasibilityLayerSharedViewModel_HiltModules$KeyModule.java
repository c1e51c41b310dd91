/*
 * Contributes a constant true to the HiltViewModelMap.KeySet map in ActivityRetainedComponent. It
 * is stored under FeasibilityLayerSharedViewModel's class key, the same key the BindsModule uses,
 * so both maps name the same class.
 */
package com.dravibex.fiverse.core.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class FeasibilityLayerSharedViewModel_HiltModules$KeyModule {
  private FeasibilityLayerSharedViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(FeasibilityLayerSharedViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
