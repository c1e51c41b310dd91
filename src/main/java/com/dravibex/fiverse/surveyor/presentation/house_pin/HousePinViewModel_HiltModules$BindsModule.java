package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * An empty module installed in ViewModelComponent; it declares no bindings.
 */
@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class HousePinViewModel_HiltModules$BindsModule {
}
