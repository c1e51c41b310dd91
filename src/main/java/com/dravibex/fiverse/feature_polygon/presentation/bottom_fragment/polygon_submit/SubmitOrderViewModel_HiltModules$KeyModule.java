package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SubmitOrderViewModel_HiltModules$KeyModule {
}
