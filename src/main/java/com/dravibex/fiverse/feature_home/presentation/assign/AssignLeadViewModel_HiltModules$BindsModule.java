package com.dravibex.fiverse.feature_home.presentation.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * This module is empty and declares no bindings of its own for ViewModelComponent.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssignLeadViewModel_HiltModules$BindsModule {
}
