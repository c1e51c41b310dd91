package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class OdfFormViewModel_HiltModules$BindsModule {
}
