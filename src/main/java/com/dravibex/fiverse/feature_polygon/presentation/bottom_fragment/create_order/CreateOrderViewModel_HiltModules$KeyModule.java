package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class CreateOrderViewModel_HiltModules$KeyModule {
}
