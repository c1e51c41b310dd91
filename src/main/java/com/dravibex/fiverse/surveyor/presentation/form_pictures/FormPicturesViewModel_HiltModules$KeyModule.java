/*
 * Adds FormPicturesViewModel's class key to the HiltViewModelMap key set in the activity-retained
 * component. The value is always true, so only the presence of the key matters.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class FormPicturesViewModel_HiltModules$KeyModule {
  private FormPicturesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(FormPicturesViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
