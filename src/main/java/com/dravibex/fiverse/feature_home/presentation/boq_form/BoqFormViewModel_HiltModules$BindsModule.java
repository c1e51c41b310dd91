package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent. It contributes no bindings itself.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BoqFormViewModel_HiltModules$BindsModule {
}
