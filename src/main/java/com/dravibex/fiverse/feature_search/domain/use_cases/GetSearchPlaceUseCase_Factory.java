/*
 * Dagger factory for GetSearchPlaceUseCase with a single search repository provider. Each get call
 * resolves the repository and passes it to newInstance, which constructs a new use case.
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
public final class GetSearchPlaceUseCase_Factory implements Factory<GetSearchPlaceUseCase> {
  private final Provider searchRepositoryProvider;

  @Override
  public GetSearchPlaceUseCase get() {
    // The untyped provider's value is cast to SearchRepository; the repository is resolved again
    // on every call.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }

  public GetSearchPlaceUseCase_Factory(Provider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static GetSearchPlaceUseCase_Factory create(Provider searchRepositoryProvider) {
    return new GetSearchPlaceUseCase_Factory(searchRepositoryProvider);
  }

  public static GetSearchPlaceUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchPlaceUseCase(searchRepository);
  }
}
