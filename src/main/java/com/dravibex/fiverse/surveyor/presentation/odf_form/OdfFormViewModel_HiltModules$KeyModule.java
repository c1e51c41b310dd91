/*
 * Marks OdfFormViewModel as a Hilt view model by adding its class to the key set held at
 * activity-retained scope.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class OdfFormViewModel_HiltModules$KeyModule {
  private OdfFormViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(OdfFormViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // Only the key matters here; the value is always true.
    return true;
  }
}
