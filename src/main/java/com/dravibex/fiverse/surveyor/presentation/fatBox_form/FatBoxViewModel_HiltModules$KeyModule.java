package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class FatBoxViewModel_HiltModules$KeyModule {
}
