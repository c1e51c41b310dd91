/*
 * Builds the map layer manager for dependency injection. It holds providers for the use-case
 * states and the application context, reads both on each get, and passes them to the module's
 * provider method. The static create and provideMapLayerManager methods let the wiring use it
 * without making a module instance, since the Kotlin object is reached through its INSTANCE field.
 */
package com.dravibex.fiverse.feature_map_filters.di;

import android.content.Context;

import javax.inject.Provider;

import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager;
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * These annotations only record the qualifier and scope, and this class itself returns a new
 * manager on every get.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@DaggerGenerated
public final class MapLayerModule_ProvideMapLayerManagerFactory implements Factory<MapLayerManager> {
  private final Provider<SurveyorUseCaseStates> surveyorUseCaseStatesProvider;

  private final Provider<Context> contextProvider;

  public MapLayerModule_ProvideMapLayerManagerFactory(
      Provider<SurveyorUseCaseStates> surveyorUseCaseStatesProvider,
      Provider<Context> contextProvider) {
    this.surveyorUseCaseStatesProvider = surveyorUseCaseStatesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapLayerManager get() {
    return provideMapLayerManager(surveyorUseCaseStatesProvider.get(), contextProvider.get());
  }

  public static MapLayerModule_ProvideMapLayerManagerFactory create(
      Provider<SurveyorUseCaseStates> surveyorUseCaseStatesProvider,
      Provider<Context> contextProvider) {
    return new MapLayerModule_ProvideMapLayerManagerFactory(surveyorUseCaseStatesProvider, contextProvider);
  }

  public static MapLayerManager provideMapLayerManager(
      SurveyorUseCaseStates surveyorUseCaseStates, Context context) {
    // Throws if the module returns null, so the failure shows up here rather than where the
    // manager is injected.
    return Preconditions.checkNotNullFromProvides(MapLayerModule.INSTANCE.provideMapLayerManager(surveyorUseCaseStates, context));
  }
}
