/*
 * Supplies a SurveyorRepository by taking a SurveyorApiService from its single provider and
 * handing it to AppModule.provideSurveyorRepository.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideSurveyorRepositoryFactory(
    private val surveyorApiServiceProvider: Provider<*>
) : Factory<SurveyorRepository> {

  override fun get(): SurveyorRepository {
    // A service is fetched from the provider on each call, and the cast throws ClassCastException
    // if the provider yields another type.
    return provideSurveyorRepository(surveyorApiServiceProvider.get() as SurveyorApiService)
  }

  companion object {
    @JvmStatic
    fun create(
        surveyorApiServiceProvider: Provider<*>): AppModule_ProvideSurveyorRepositoryFactory {
      return AppModule_ProvideSurveyorRepositoryFactory(surveyorApiServiceProvider)
    }

    @JvmStatic
    fun provideSurveyorRepository(service: SurveyorApiService): SurveyorRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideSurveyorRepository(service))
  }
}
