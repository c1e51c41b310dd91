/*
 * Assembles SurveyorUseCaseStates from three repositories: get() resolves the surveyor,
 * local-service and remote polygon repositories from its providers and passes them to
 * AppModule.provideSurveyorUseCaseState, whose result is checked for null. Construction is split
 * so create() wires providers once, while the static provide method can be called with ready-made
 * repositories.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_map_filters.domain.usecases.MapFilterDataUseCase
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.SubPolygonUseCase
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.surveyor.domain.use_cases.FetchUserDrivenDataUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetSnappedToRoadPointsUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetVisionLayersUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SubmitJsonUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Singleton scope is metadata only; repeated get() calls on this factory each produce a new states
 * object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideSurveyorUseCaseStateFactory(
    private val surveyorRepositoryProvider: Provider<*>,
    private val localServiceRepositoryProvider: Provider<*>,
    private val polygonRepositoryRemoteProvider: Provider<*>
) : Factory<SurveyorUseCaseStates> {

  override fun get(): SurveyorUseCaseStates {
    // Providers are resolved left to right in parameter order; each value must match its cast,
    // since a mismatch throws ClassCastException before the module method runs.
    return provideSurveyorUseCaseState(surveyorRepositoryProvider.get() as SurveyorRepository, localServiceRepositoryProvider.get() as SurveyorLocalServiceRepository, polygonRepositoryRemoteProvider.get() as PolygonRepositoryRemote)
  }

  companion object {
    @JvmStatic
    fun create(
        surveyorRepositoryProvider: Provider<*>,
        localServiceRepositoryProvider: Provider<*>,
        polygonRepositoryRemoteProvider: Provider<*>): AppModule_ProvideSurveyorUseCaseStateFactory {
      // Argument order matters: surveyor repository, then local-service repository, then polygon
      // repository, matching the constructor fields.
      return AppModule_ProvideSurveyorUseCaseStateFactory(surveyorRepositoryProvider, localServiceRepositoryProvider, polygonRepositoryRemoteProvider)
    }

    @JvmStatic
    fun provideSurveyorUseCaseState(repository: SurveyorRepository,
        localServiceRepository: SurveyorLocalServiceRepository,
        polygonRepositoryRemote: PolygonRepositoryRemote): SurveyorUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideSurveyorUseCaseState(repository, localServiceRepository, polygonRepositoryRemote))
  }
}
