package com.dravibex.fiverse.feature_polygon.presentation.form_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class FormViewModel_HiltModules$BindsModule {
}
