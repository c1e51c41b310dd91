/*
 * Builds XfeFiltersViewModel objects for Dagger. The factory keeps one provider of
 * FeasibilityModuleUseCaseStates, takes a value from it on each get() and passes that value to
 * newInstance, which calls the view model's constructor. create() does the same wiring as the
 * public constructor, and newInstance can be called directly with a ready value.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XfeFiltersViewModel_Factory implements Factory<XfeFiltersViewModel> {
  /**
   * Read once per get() call, so each view model gets whatever the provider hands out at that
   * moment.
   */
  private final Provider feasibilityModuleUseCaseStatesProvider;

  public XfeFiltersViewModel_Factory(
      Provider feasibilityModuleUseCaseStatesProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
  }

  @Override
  public XfeFiltersViewModel get() {
    // The provider is typed only as Provider, so its result is cast here. Any other type fails with
    // ClassCastException.
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get());
  }

  public static XfeFiltersViewModel_Factory create(
      Provider feasibilityModuleUseCaseStatesProvider) {
    return new XfeFiltersViewModel_Factory(feasibilityModuleUseCaseStatesProvider);
  }

  public static XfeFiltersViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates) {
    return new XfeFiltersViewModel(feasibilityModuleUseCaseStates);
  }
}
