package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent, and it declares no bindings itself.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MobileLoginViewModel_HiltModules$BindsModule {
}
