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
import x8.a_2

/**
 * Bundles seven use cases into one SurveyorUseCaseStates. Each get() builds all of them again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideSurveyorUseCaseStateFactory(
    private val surveyorRepositoryProvider: a_2<*>,
    private val localServiceRepositoryProvider: a_2<*>,
    private val polygonRepositoryRemoteProvider: a_2<*>
) : Factory<SurveyorUseCaseStates> {

  override fun get(): SurveyorUseCaseStates {
    // The casts follow the constructor's provider order: surveyor repository, local service
    // repository, then remote polygon repository. Providers passed to create() in another order
    // fail here with ClassCastException.
    return provideSurveyorUseCaseState(surveyorRepositoryProvider.get() as SurveyorRepository, localServiceRepositoryProvider.get() as SurveyorLocalServiceRepository, polygonRepositoryRemoteProvider.get() as PolygonRepositoryRemote)
  }

  companion object {
    @JvmStatic
    fun create(
        surveyorRepositoryProvider: a_2<*>,
        localServiceRepositoryProvider: a_2<*>,
        polygonRepositoryRemoteProvider: a_2<*>): AppModule_ProvideSurveyorUseCaseStateFactory {
      return AppModule_ProvideSurveyorUseCaseStateFactory(surveyorRepositoryProvider, localServiceRepositoryProvider, polygonRepositoryRemoteProvider)
    }

    @JvmStatic
    fun provideSurveyorUseCaseState(repository: SurveyorRepository,
        localServiceRepository: SurveyorLocalServiceRepository,
        polygonRepositoryRemote: PolygonRepositoryRemote): SurveyorUseCaseStates {
      // All use cases share the repositories passed in. MapFilterDataUseCase also takes the
      // SurveyorRepository. SubmitJson, SyncUserDrivenData and FetchUserDrivenData take the local
      // repository first, then the remote one. The arguments are positional, so they must follow
      // the SurveyorUseCaseStates constructor order.
      return Preconditions.checkNotNullFromProvides(SurveyorUseCaseStates(GetVisionLayersUseCase(repository),
          SubmitJsonUseCase(localServiceRepository, repository), SyncUserDrivenDataUseCase(localServiceRepository, repository),
          FetchUserDrivenDataUseCase(localServiceRepository, repository), GetSnappedToRoadPointsUseCase(repository),
          MapFilterDataUseCase(repository), SubPolygonUseCase(polygonRepositoryRemote)))
    }
  }
}
