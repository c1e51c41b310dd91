/*
 * Dagger factory for SendXfeCallUseCase. get fetches a FeasibilityModuleRepository from the
 * provider on each call and hands it to newInstance, which calls the constructor. create wraps a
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
public final class SendXfeCallUseCase_Factory implements Factory<SendXfeCallUseCase> {
  /**
   * The raw Provider type leaves the cast in get as the only type check; a mismatched value throws
   * ClassCastException.
   */
  private final Provider feasibilityModuleRepositoryProvider;

  public SendXfeCallUseCase_Factory(Provider feasibilityModuleRepositoryProvider) {
    this.feasibilityModuleRepositoryProvider = feasibilityModuleRepositoryProvider;
  }

  @Override
  public SendXfeCallUseCase get() {
    // Asks the provider again on every call, so each use case gets whatever repository the
    // provider currently returns.
    return newInstance((FeasibilityModuleRepository) feasibilityModuleRepositoryProvider.get());
  }

  public static SendXfeCallUseCase_Factory create(
      Provider feasibilityModuleRepositoryProvider) {
    return new SendXfeCallUseCase_Factory(feasibilityModuleRepositoryProvider);
  }

  public static SendXfeCallUseCase newInstance(
      FeasibilityModuleRepository feasibilityModuleRepository) {
    return new SendXfeCallUseCase(feasibilityModuleRepository);
  }
}
