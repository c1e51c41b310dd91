/*
 * Adds the submit-order view model's class to the key set in the activity-retained component,
 * which Hilt's view-model factory checks before creating a view model from the map.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SubmitOrderViewModel_HiltModules$KeyModule {
  private SubmitOrderViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(SubmitOrderViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // Only the key counts; the value is a fixed true.
    return true;
  }
}
