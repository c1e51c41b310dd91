/*
 * Dagger factory for CoreUseCaseStates: get() casts the provider's SurveyorRepository and
 * delegates to AppModule.provideCoreUseCaseState, rejecting a null result.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates
import com.dravibex.fiverse.core.domain.use_cases.GetGisLayerUseCase
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The factory itself does not cache; it builds a new object on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideCoreUseCaseStateFactory(
  private val surveyorRepositoryProvider: Provider<*>
) : Factory<CoreUseCaseStates> {
  /**
   * Throws ClassCastException if the provider yields something other than a SurveyorRepository.
   */
  override fun get(): CoreUseCaseStates =
      provideCoreUseCaseState(surveyorRepositoryProvider.get() as SurveyorRepository)

  companion object {
    @JvmStatic
    fun create(surveyorRepositoryProvider: Provider<*>): AppModule_ProvideCoreUseCaseStateFactory =
        AppModule_ProvideCoreUseCaseStateFactory(surveyorRepositoryProvider)

    // Delegates to the module method with a second non-null check.
    @JvmStatic
    fun provideCoreUseCaseState(repository: SurveyorRepository): CoreUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideCoreUseCaseState(repository))
  }
}
