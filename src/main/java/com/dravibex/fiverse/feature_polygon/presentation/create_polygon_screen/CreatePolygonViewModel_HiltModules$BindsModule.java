/*
 * Binds CreatePolygonViewModel into Hilt's ViewModel map in ViewModelComponent, keyed by its
 * class, so Hilt's ViewModel factory can find it. The private constructor keeps the module from
 * being instantiated.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class CreatePolygonViewModel_HiltModules$BindsModule {
  private CreatePolygonViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(CreatePolygonViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(CreatePolygonViewModel vm);
}
