/*
 * Dagger factory for GetXfeUserListingUseCase. get obtains a FeasibilityModuleRepository from the
 * provider on each call and passes it to newInstance, which runs the constructor. create wraps a
 * provider in a new factory, and nothing is cached here.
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
public final class GetXfeUserListingUseCase_Factory implements Factory<GetXfeUserListingUseCase> {
  /**
   * Raw-typed; the cast in get is the only type check and throws ClassCastException if the
   * provider returns another type.
   */
  private final Provider feasibilityModuleRepositoryProvider;

  public GetXfeUserListingUseCase_Factory(Provider feasibilityModuleRepositoryProvider) {
    this.feasibilityModuleRepositoryProvider = feasibilityModuleRepositoryProvider;
  }

  @Override
  public GetXfeUserListingUseCase get() {
    // Each call creates a new use case; sharing of the repository depends on how the provider is
    // scoped.
    return newInstance((FeasibilityModuleRepository) feasibilityModuleRepositoryProvider.get());
  }

  public static GetXfeUserListingUseCase_Factory create(
      Provider feasibilityModuleRepositoryProvider) {
    return new GetXfeUserListingUseCase_Factory(feasibilityModuleRepositoryProvider);
  }

  public static GetXfeUserListingUseCase newInstance(
      FeasibilityModuleRepository feasibilityModuleRepository) {
    return new GetXfeUserListingUseCase(feasibilityModuleRepository);
  }
}
