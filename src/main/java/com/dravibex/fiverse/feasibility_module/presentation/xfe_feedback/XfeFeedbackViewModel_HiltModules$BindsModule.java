package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; this module declares no bindings of its own.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class XfeFeedbackViewModel_HiltModules$BindsModule {
}
