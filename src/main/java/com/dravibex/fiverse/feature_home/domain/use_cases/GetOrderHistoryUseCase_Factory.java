/*
 * Produces GetOrderHistoryUseCase objects for Dagger: the factory keeps one provider, and each
 * get() fetches a HomeRepository from it and builds a fresh use case through newInstance.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOrderHistoryUseCase_Factory implements Factory<GetOrderHistoryUseCase> {
  /**
   * Stored once by the constructor and read on every get(). It is untyped, so the HomeRepository
   * cast in get() is the only type check.
   */
  private final Provider homeRepositoryProvider;

  public GetOrderHistoryUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetOrderHistoryUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static GetOrderHistoryUseCase_Factory create(Provider homeRepositoryProvider) {
    return new GetOrderHistoryUseCase_Factory(homeRepositoryProvider);
  }

  public static GetOrderHistoryUseCase newInstance(HomeRepository homeRepository) {
    return new GetOrderHistoryUseCase(homeRepository);
  }
}
