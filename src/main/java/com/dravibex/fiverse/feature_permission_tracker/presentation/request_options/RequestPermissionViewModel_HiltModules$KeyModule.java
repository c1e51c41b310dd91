/*
 * Dagger module installed in the activity-retained component that puts
 * RequestPermissionViewModel's class key into Hilt's view-model key set. The true it returns only
 * marks the key as present.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class RequestPermissionViewModel_HiltModules$KeyModule {
  private RequestPermissionViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RequestPermissionViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
