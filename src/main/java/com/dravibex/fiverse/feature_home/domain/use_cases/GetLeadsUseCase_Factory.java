/*
 * Dagger factory that turns a HomeRepository provider into GetLeadsUseCase objects: get() reads
 * the provider, casts the value and delegates to newInstance, which simply invokes the
 * constructor.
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
public final class GetLeadsUseCase_Factory implements Factory<GetLeadsUseCase> {
  private final Provider homeRepositoryProvider;

  public GetLeadsUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetLeadsUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static GetLeadsUseCase_Factory create(Provider homeRepositoryProvider) {
    return new GetLeadsUseCase_Factory(homeRepositoryProvider);
  }

  /**
   * Bypasses the provider, so it needs a HomeRepository already in hand; get() calls it after the
   * cast.
   */
  public static GetLeadsUseCase newInstance(HomeRepository homeRepository) {
    return new GetLeadsUseCase(homeRepository);
  }
}
