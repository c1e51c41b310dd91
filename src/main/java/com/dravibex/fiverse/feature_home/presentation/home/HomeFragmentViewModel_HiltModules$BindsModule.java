package com.dravibex.fiverse.feature_home.presentation.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Declares no bindings; it is only installed into the ViewModelComponent.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class HomeFragmentViewModel_HiltModules$BindsModule {
}
