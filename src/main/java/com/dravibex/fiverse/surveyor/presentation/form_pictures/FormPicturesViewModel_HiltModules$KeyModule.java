package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class FormPicturesViewModel_HiltModules$KeyModule {
}
