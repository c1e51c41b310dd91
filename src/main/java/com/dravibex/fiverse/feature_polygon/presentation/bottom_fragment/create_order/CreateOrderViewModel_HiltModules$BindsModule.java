package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class CreateOrderViewModel_HiltModules$BindsModule {
}
