package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class CreatePolygonViewModel_HiltModules$BindsModule {
}
