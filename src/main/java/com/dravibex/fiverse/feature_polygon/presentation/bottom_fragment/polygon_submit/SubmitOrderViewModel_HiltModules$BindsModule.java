package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SubmitOrderViewModel_HiltModules$BindsModule {
}
