/*
 * Dagger factory for GetNewUserListingUseCase. get pulls a FeasibilityModuleRepository from the
 * stored provider on each call and passes it to newInstance, which calls the use case constructor.
 * create wraps a provider in a new factory, and nothing is cached here.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases;

import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNewUserListingUseCase_Factory implements Factory<GetNewUserListingUseCase> {
  /**
   * Raw-typed, so the provider's result is checked only by the cast in get; a wrong type throws
   * ClassCastException.
   */
  private final Provider feasibilityModuleRepositoryProvider;

  public GetNewUserListingUseCase_Factory(Provider feasibilityModuleRepositoryProvider) {
    this.feasibilityModuleRepositoryProvider = feasibilityModuleRepositoryProvider;
  }

  @Override
  public GetNewUserListingUseCase get() {
    // Each call asks the provider again, so whether the repository is shared between use cases
    // depends on the provider's scope.
    return newInstance((FeasibilityModuleRepository) feasibilityModuleRepositoryProvider.get());
  }

  public static GetNewUserListingUseCase_Factory create(
      Provider feasibilityModuleRepositoryProvider) {
    return new GetNewUserListingUseCase_Factory(feasibilityModuleRepositoryProvider);
  }

  public static GetNewUserListingUseCase newInstance(
      FeasibilityModuleRepository feasibilityModuleRepository) {
    return new GetNewUserListingUseCase(feasibilityModuleRepository);
  }
}
