package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent. It declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class IntentLoginViewModel_HiltModules$BindsModule {
}
