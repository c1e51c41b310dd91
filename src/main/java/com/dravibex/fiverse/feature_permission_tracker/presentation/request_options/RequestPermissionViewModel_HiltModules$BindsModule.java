/*
 * Dagger module in the view-model component that binds RequestPermissionViewModel into Hilt's
 * view-model map under its lazily loaded class key. Hilt's view-model factory can then build it
 * when asked for that class.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class RequestPermissionViewModel_HiltModules$BindsModule {
  private RequestPermissionViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RequestPermissionViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RequestPermissionViewModel vm);
}
