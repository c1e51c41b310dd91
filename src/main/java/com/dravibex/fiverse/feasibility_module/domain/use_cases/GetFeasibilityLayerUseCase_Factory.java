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
public final class GetFeasibilityLayerUseCase_Factory implements Factory<GetFeasibilityLayerUseCase> {
  /**
   * Raw-typed provider; the cast in get throws ClassCastException if it returns anything other
   * than a FeasibilityModuleRepository.
   */
  private final Provider repositoryProvider;

  public GetFeasibilityLayerUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeasibilityLayerUseCase get() {
    return newInstance((FeasibilityModuleRepository) repositoryProvider.get());
  }

  public static GetFeasibilityLayerUseCase_Factory create(Provider repositoryProvider) {
    return new GetFeasibilityLayerUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets the use case be built directly from a repository without going through a provider.
   */
  public static GetFeasibilityLayerUseCase newInstance(FeasibilityModuleRepository repository) {
    return new GetFeasibilityLayerUseCase(repository);
  }
}
