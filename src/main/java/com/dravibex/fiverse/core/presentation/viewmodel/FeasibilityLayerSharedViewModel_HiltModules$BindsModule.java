package com.dravibex.fiverse.core.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent. It declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class FeasibilityLayerSharedViewModel_HiltModules$BindsModule {
}
