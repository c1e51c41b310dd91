/*
 * Assembles the SearchRepository from two sources: the surveyor local DAO and the remote
 * SearchService. get pulls both from their providers in that order, casts them and passes them to
 * provideSearchRepository. That method forwards to AppModule and checks that the result is not
 * null. AppModule decides which implementation comes back.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_search.data.SearchService
import com.dravibex.fiverse.feature_search.data.repositoryImpl.SearchRepositoryImpl
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideSearchRepositoryFactory(
  private val surveyorLocalServiceDaoProvider: Provider<*>,
  private val searchServiceProvider: Provider<*>,
) : Factory<SearchRepository> {
  override fun `get`(): SearchRepository = provideSearchRepository(surveyorLocalServiceDaoProvider.`get`() as
      SurveyorLocalServiceDao, searchServiceProvider.`get`() as SearchService)

  public companion object {
    @JvmStatic
    public fun create(
      surveyorLocalServiceDaoProvider: Provider<*>,
      searchServiceProvider: Provider<*>,
    ): AppModule_ProvideSearchRepositoryFactory =
        AppModule_ProvideSearchRepositoryFactory(surveyorLocalServiceDaoProvider,
        searchServiceProvider)

    // Callers that already hold both instances can skip the providers and call this directly. The
    // argument order matches the module method: DAO first, then service.
    @JvmStatic
    public fun provideSearchRepository(surveyorLocalServiceDao: SurveyorLocalServiceDao,
        searchService: SearchService): SearchRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideSearchRepository(surveyorLocalServiceDao, searchService))
  }
}
