/*
 * Exposes XfeUserListingDialogFragmentViewModel_HiltModules$KeyModule.provide() as a Dagger
 * Factory<Boolean>, so the key-set entry can be supplied through the common factory interface.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class XfeUserListingDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XfeUserListingDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Hands back the single shared instance from InstanceHolder. The factory holds no state, and
    // the holder class is initialised only when first touched, so the instance is created lazily
    // and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the module method remains the only source of the value.
    return XfeUserListingDialogFragmentViewModel_HiltModules$KeyModule.provide();
  }

  public abstract static class InstanceHolder {
    public static final XfeUserListingDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XfeUserListingDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
