/*
 * Builds a SurveyorLocalServiceRepository for injection: get() pulls a SurveyorLocalServiceDao and
 * a UserRepository from the two providers it holds, casts them, and passes them to
 * AppModule.provideSurveyorLocalServiceRepository, whose result is null-checked. create() wires
 * the providers once, and the static provide method builds the value directly from ready objects.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The singleton scope is only recorded here; get() itself keeps no instance, so each call builds a
 * new repository unless the caller caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideSurveyorLocalServiceRepositoryFactory(
    private val surveyorLocalServiceDaoProvider: Provider<*>,
    private val userRepositoryProvider: Provider<*>
) : Factory<SurveyorLocalServiceRepository> {

  override fun get(): SurveyorLocalServiceRepository {
    // Both providers are resolved on every call, DAO first; a provider returning any other type
    // fails the cast with ClassCastException.
    return provideSurveyorLocalServiceRepository(surveyorLocalServiceDaoProvider.get() as SurveyorLocalServiceDao, userRepositoryProvider.get() as UserRepository)
  }

  companion object {
    @JvmStatic
    fun create(
        surveyorLocalServiceDaoProvider: Provider<*>,
        userRepositoryProvider: Provider<*>): AppModule_ProvideSurveyorLocalServiceRepositoryFactory {
      return AppModule_ProvideSurveyorLocalServiceRepositoryFactory(surveyorLocalServiceDaoProvider, userRepositoryProvider)
    }

    @JvmStatic
    fun provideSurveyorLocalServiceRepository(
        dao: SurveyorLocalServiceDao, repository: UserRepository): SurveyorLocalServiceRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideSurveyorLocalServiceRepository(dao, repository))
  }
}
