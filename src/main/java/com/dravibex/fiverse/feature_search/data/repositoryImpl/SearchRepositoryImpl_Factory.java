/*
 * Dagger factory for SearchRepositoryImpl that takes a surveyor DAO provider and a search service
 * provider. On each get call it asks both providers for a value and passes them to newInstance, so
 * every call creates a separate repository instance.
 */
package com.dravibex.fiverse.feature_search.data.repositoryImpl;

import com.dravibex.fiverse.feature_search.data.SearchService;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider surveyorLocalServiceDaoProvider;

  private final Provider searchServiceProvider;

  @Override
  public SearchRepositoryImpl get() {
    // The DAO is resolved before the search service, and each untyped value is cast to its
    // parameter type.
    return newInstance((SurveyorLocalServiceDao) surveyorLocalServiceDaoProvider.get(), (SearchService) searchServiceProvider.get());
  }

  public SearchRepositoryImpl_Factory(Provider surveyorLocalServiceDaoProvider,
      Provider searchServiceProvider) {
    this.surveyorLocalServiceDaoProvider = surveyorLocalServiceDaoProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  public static SearchRepositoryImpl_Factory create(
      Provider surveyorLocalServiceDaoProvider, Provider searchServiceProvider) {
    return new SearchRepositoryImpl_Factory(surveyorLocalServiceDaoProvider, searchServiceProvider);
  }

  /**
   * Builds the repository from values that are already resolved; create and the constructor only
   * store providers for later use.
   */
  public static SearchRepositoryImpl newInstance(
      SurveyorLocalServiceDao surveyorLocalServiceDao, SearchService searchService) {
    return new SearchRepositoryImpl(surveyorLocalServiceDao, searchService);
  }
}
