package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds XfeUserListingDialogFragmentViewModel's class to the Hilt key set held by the
 * ActivityRetainedComponent. The returned true is only a marker, because the entry's presence is
 * what counts.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class XfeUserListingDialogFragmentViewModel_HiltModules$KeyModule {
  private XfeUserListingDialogFragmentViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(XfeUserListingDialogFragmentViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
