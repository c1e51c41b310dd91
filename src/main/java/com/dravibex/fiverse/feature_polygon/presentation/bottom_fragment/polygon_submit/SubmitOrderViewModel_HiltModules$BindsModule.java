/*
 * Puts the submit-order view model into Hilt's view-model map for the ViewModelComponent, keyed by
 * its class, so Hilt's default view-model factory can create it by that key.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SubmitOrderViewModel_HiltModules$BindsModule {
  private SubmitOrderViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(SubmitOrderViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SubmitOrderViewModel vm);
}
