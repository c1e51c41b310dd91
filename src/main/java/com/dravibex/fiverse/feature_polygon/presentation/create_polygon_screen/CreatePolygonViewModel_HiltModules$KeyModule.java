/*
 * Adds CreatePolygonViewModel's class to the key set of Hilt's ViewModel map in
 * ActivityRetainedComponent, marking it as a class Hilt may create. Only the key matters, and
 * provide always returns true.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class CreatePolygonViewModel_HiltModules$KeyModule {
  private CreatePolygonViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(CreatePolygonViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
