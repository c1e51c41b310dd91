package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; this module declares no bindings of its own.
 */
@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class XfeFeedbackViewModel_HiltModules$KeyModule {
}
