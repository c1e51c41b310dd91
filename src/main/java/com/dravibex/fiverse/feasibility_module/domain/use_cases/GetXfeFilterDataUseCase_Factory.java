/*
 * Dagger factory for GetXfeFilterDataUseCase. get obtains a FeasibilityModuleRepository from the
 * stored provider on each call and hands it to newInstance, which runs the constructor. create
 * wraps a provider in a new factory, and no result is cached here.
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
public final class GetXfeFilterDataUseCase_Factory implements Factory<GetXfeFilterDataUseCase> {
  /**
   * The raw Provider type means type safety rests on the cast in get, which throws
   * ClassCastException if another type is returned.
   */
  private final Provider feasibilityModuleRepositoryProvider;

  public GetXfeFilterDataUseCase_Factory(Provider feasibilityModuleRepositoryProvider) {
    this.feasibilityModuleRepositoryProvider = feasibilityModuleRepositoryProvider;
  }

  @Override
  public GetXfeFilterDataUseCase get() {
    // Every call builds a new use case; the repository instance is whatever the provider returns
    // at that moment.
    return newInstance((FeasibilityModuleRepository) feasibilityModuleRepositoryProvider.get());
  }

  public static GetXfeFilterDataUseCase_Factory create(
      Provider feasibilityModuleRepositoryProvider) {
    return new GetXfeFilterDataUseCase_Factory(feasibilityModuleRepositoryProvider);
  }

  public static GetXfeFilterDataUseCase newInstance(
      FeasibilityModuleRepository feasibilityModuleRepository) {
    return new GetXfeFilterDataUseCase(feasibilityModuleRepository);
  }
}
