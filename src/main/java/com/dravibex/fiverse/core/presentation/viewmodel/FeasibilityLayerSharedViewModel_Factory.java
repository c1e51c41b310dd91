/*
 * Builds FeasibilityLayerSharedViewModel instances for Dagger from two Providers held in fields.
 * The create() method wires the providers into a factory. Each get() then pulls one
 * FeasibilityModuleUseCaseStates and one FeasibilityLocalServiceRepository, casts them, and passes
 * them to newInstance, which calls the constructor.
 */
package com.dravibex.fiverse.core.presentation.viewmodel;

import javax.inject.Provider;
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository;
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeasibilityLayerSharedViewModel_Factory implements Factory<FeasibilityLayerSharedViewModel> {
  /**
   * A raw Provider, so its value is cast in get(). A provider that yields another type fails there
   * with ClassCastException.
   */
  private final Provider feasibilityModuleUseCaseStatesProvider;

  private final Provider feasibilityLocalServiceRepositoryProvider;

  public FeasibilityLayerSharedViewModel_Factory(
      Provider feasibilityModuleUseCaseStatesProvider,
      Provider feasibilityLocalServiceRepositoryProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
    this.feasibilityLocalServiceRepositoryProvider = feasibilityLocalServiceRepositoryProvider;
  }

  /**
   * Calls both providers on every invocation and returns a new view model each time. Nothing is
   * cached in this factory.
   */
  @Override
  public FeasibilityLayerSharedViewModel get() {
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get(), (FeasibilityLocalServiceRepository) feasibilityLocalServiceRepositoryProvider.get());
  }

  public static FeasibilityLayerSharedViewModel_Factory create(
      Provider feasibilityModuleUseCaseStatesProvider,
      Provider feasibilityLocalServiceRepositoryProvider) {
    return new FeasibilityLayerSharedViewModel_Factory(feasibilityModuleUseCaseStatesProvider, feasibilityLocalServiceRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without any
   * provider.
   */
  public static FeasibilityLayerSharedViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates,
      FeasibilityLocalServiceRepository feasibilityLocalServiceRepository) {
    return new FeasibilityLayerSharedViewModel(feasibilityModuleUseCaseStates, feasibilityLocalServiceRepository);
  }
}
