package com.dravibex.fiverse.auth.sso;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Hilt module installed in ActivityRetainedComponent. It declares no bindings itself.
 */
@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SSOLoginViewModel_HiltModules$KeyModule {
}
