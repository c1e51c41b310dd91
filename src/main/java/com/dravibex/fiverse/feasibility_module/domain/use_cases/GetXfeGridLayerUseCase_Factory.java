/*
 * Dagger factory that builds GetXfeGridLayerUseCase. get pulls a repository from the stored
 * provider on each call and passes it to newInstance, which calls the constructor. The factory
 * keeps no instance of its own.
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
public final class GetXfeGridLayerUseCase_Factory implements Factory<GetXfeGridLayerUseCase> {
  /**
   * Raw-typed provider whose result is cast to FeasibilityModuleRepository in get; any other type
   * throws ClassCastException.
   */
  private final Provider repositoryProvider;

  public GetXfeGridLayerUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetXfeGridLayerUseCase get() {
    return newInstance((FeasibilityModuleRepository) repositoryProvider.get());
  }

  public static GetXfeGridLayerUseCase_Factory create(Provider repositoryProvider) {
    return new GetXfeGridLayerUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static GetXfeGridLayerUseCase newInstance(FeasibilityModuleRepository repository) {
    return new GetXfeGridLayerUseCase(repository);
  }
}
