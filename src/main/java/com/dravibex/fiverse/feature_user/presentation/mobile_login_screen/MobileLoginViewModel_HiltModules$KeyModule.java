package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent, and it declares no bindings itself.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class MobileLoginViewModel_HiltModules$KeyModule {
}
