package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * An empty module installed in ViewModelComponent; it declares no bindings.
 */
@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class HandholeViewModel_HiltModules$BindsModule {
}
