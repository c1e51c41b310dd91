/*
 * Dagger factory for GetSearchGisUseCase with a single search repository provider. Each get call
 * resolves the repository and builds a fresh use case through newInstance.
 */
package com.dravibex.fiverse.feature_search.domain.use_cases;

import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchGisUseCase_Factory implements Factory<GetSearchGisUseCase> {
  private final Provider searchRepositoryProvider;

  @Override
  public GetSearchGisUseCase get() {
    // The untyped provider's value is cast to SearchRepository before being passed to the
    // constructor.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }

  public GetSearchGisUseCase_Factory(Provider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static GetSearchGisUseCase_Factory create(Provider searchRepositoryProvider) {
    return new GetSearchGisUseCase_Factory(searchRepositoryProvider);
  }

  public static GetSearchGisUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchGisUseCase(searchRepository);
  }
}
