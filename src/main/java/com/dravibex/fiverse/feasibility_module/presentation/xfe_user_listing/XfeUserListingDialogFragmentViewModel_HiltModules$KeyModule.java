package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in ActivityRetainedComponent that declares no bindings here.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class XfeUserListingDialogFragmentViewModel_HiltModules$KeyModule {
}
