package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Holds no bindings; it only installs this view model's module in ViewModelComponent.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class ManholeViewModel_HiltModules$BindsModule {
}
