package com.dravibex.fiverse.feature_search.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; it declares no bindings here.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SearchViewModel_HiltModules$BindsModule {
}
