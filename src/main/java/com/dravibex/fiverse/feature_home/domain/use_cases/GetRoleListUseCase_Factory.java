/*
 * Dagger factory for GetRoleListUseCase, built around a single HomeRepository provider that get()
 * queries on each call before passing the cast result to the constructor via newInstance.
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
public final class GetRoleListUseCase_Factory implements Factory<GetRoleListUseCase> {
  private final Provider homeRepositoryProvider;

  public GetRoleListUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetRoleListUseCase get() {
    // If the provider returns anything that is not a HomeRepository, this cast throws
    // ClassCastException; a null passes the cast unchanged.
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static GetRoleListUseCase_Factory create(Provider homeRepositoryProvider) {
    return new GetRoleListUseCase_Factory(homeRepositoryProvider);
  }

  public static GetRoleListUseCase newInstance(HomeRepository homeRepository) {
    return new GetRoleListUseCase(homeRepository);
  }
}
