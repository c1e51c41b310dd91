/*
 * Creates GetBoqFormUseCase instances for Dagger, passing a HomeRepository from the stored
 * provider through newInstance into the constructor on every get() call.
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
public final class GetBoqFormUseCase_Factory implements Factory<GetBoqFormUseCase> {
  private final Provider homeRepositoryProvider;

  public GetBoqFormUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetBoqFormUseCase get() {
    // Provider.get() runs on each call, so whether the repository is shared across use cases
    // depends on that provider, not on this factory.
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static GetBoqFormUseCase_Factory create(Provider homeRepositoryProvider) {
    return new GetBoqFormUseCase_Factory(homeRepositoryProvider);
  }

  public static GetBoqFormUseCase newInstance(HomeRepository homeRepository) {
    return new GetBoqFormUseCase(homeRepository);
  }
}
