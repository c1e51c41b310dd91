package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class FatBoxViewModel_HiltModules$BindsModule {
}
