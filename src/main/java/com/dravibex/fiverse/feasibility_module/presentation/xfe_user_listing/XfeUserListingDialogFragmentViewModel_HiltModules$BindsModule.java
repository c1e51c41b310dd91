package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module installed in the ViewModelComponent. It puts XfeUserListingDialogFragmentViewModel
 * into the Hilt view-model map under its class key, so the Hilt view-model factory can build it
 * when a fragment requests that class.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class XfeUserListingDialogFragmentViewModel_HiltModules$BindsModule {
  private XfeUserListingDialogFragmentViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(XfeUserListingDialogFragmentViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(XfeUserListingDialogFragmentViewModel vm);
}
