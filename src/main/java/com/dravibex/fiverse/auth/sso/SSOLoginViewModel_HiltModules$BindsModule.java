package com.dravibex.fiverse.auth.sso;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt module installed in ViewModelComponent. It declares no bindings itself.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class SSOLoginViewModel_HiltModules$BindsModule {
}
