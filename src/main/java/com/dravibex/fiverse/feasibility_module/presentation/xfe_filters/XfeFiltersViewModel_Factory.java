package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

/**
 * Factory for XfeFiltersViewModel. Each get() builds a new instance from the
 * FeasibilityModuleUseCaseStates provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XfeFiltersViewModel_Factory implements Factory<XfeFiltersViewModel> {
  private final a_2 feasibilityModuleUseCaseStatesProvider;

  public XfeFiltersViewModel_Factory(
      a_2 feasibilityModuleUseCaseStatesProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
  }

  @Override
  public XfeFiltersViewModel get() {
    // The provider is typed only as a_2, so its result is cast here. Any other type fails with
    // ClassCastException.
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get());
  }

  public static XfeFiltersViewModel_Factory create(
      a_2 feasibilityModuleUseCaseStatesProvider) {
    return new XfeFiltersViewModel_Factory(feasibilityModuleUseCaseStatesProvider);
  }

  public static XfeFiltersViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates) {
    return new XfeFiltersViewModel(feasibilityModuleUseCaseStates);
  }
}
