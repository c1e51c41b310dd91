package com.dravibex.fiverse.core.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent, the parent scope of ViewModelComponent.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class GisLayerSharedViewModel_HiltModules$KeyModule {
}
