package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in ActivityRetainedComponent. It declares no bindings.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class IntentLoginViewModel_HiltModules$KeyModule {
}
