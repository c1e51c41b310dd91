package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent that contributes no bindings itself.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class XfeFiltersViewModel_HiltModules$BindsModule {
}
