/*
 * Dagger factory for FeasibilityModuleRepositoryImpl. get asks the stored provider for a
 * FeasibilityModuleApiService on every call and passes it to newInstance, which calls the
 * repository constructor. create wraps a provider in a new factory. newInstance can also be called
 * directly with a ready service. The factory caches nothing, so each get builds a new repository.
 */
package com.dravibex.fiverse.feasibility_module.data.repositoryimpl;

import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds GetFeasibilityLayerUseCase from a FeasibilityModuleRepository
 * provider. get fetches a repository on each call and passes it to newInstance, which calls the
 * constructor. No instance is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeasibilityModuleRepositoryImpl_Factory implements Factory<FeasibilityModuleRepositoryImpl> {
  /**
   * The provider is raw-typed, so its result is checked only by the cast in get, which throws
   * ClassCastException if the provider yields another type.
   */
  private final Provider feasibilityModuleApiServiceProvider;

  public FeasibilityModuleRepositoryImpl_Factory(
      Provider feasibilityModuleApiServiceProvider) {
    this.feasibilityModuleApiServiceProvider = feasibilityModuleApiServiceProvider;
  }

  @Override
  public FeasibilityModuleRepositoryImpl get() {
    // The provider is queried again on each call, so whether the same service is reused depends on
    // that provider.
    return newInstance((FeasibilityModuleApiService) feasibilityModuleApiServiceProvider.get());
  }

  public static FeasibilityModuleRepositoryImpl_Factory create(
      Provider feasibilityModuleApiServiceProvider) {
    return new FeasibilityModuleRepositoryImpl_Factory(feasibilityModuleApiServiceProvider);
  }

  public static FeasibilityModuleRepositoryImpl newInstance(
      FeasibilityModuleApiService feasibilityModuleApiService) {
    return new FeasibilityModuleRepositoryImpl(feasibilityModuleApiService);
  }
}
