/*
 * Adds FormViewModel's class key to Hilt's ViewModel key set in the activity-retained component,
 * which marks it as a ViewModel that Hilt creates.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class FormViewModel_HiltModules$KeyModule {
  private FormViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(FormViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // Only the key matters to the key set, so the value is always true.
    return true;
  }
}
