package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Holds no bindings; it only places the view model key in ActivityRetainedComponent.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class ManholeViewModel_HiltModules$KeyModule {
}
