package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent that contributes no bindings itself.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class XfeUserListingDialogFragmentViewModel_HiltModules$BindsModule {
}
