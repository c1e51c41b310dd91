package com.dravibex.fiverse.feature_search.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; it declares no bindings here.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class SearchViewModel_HiltModules$KeyModule {
}
