package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

/**
 * Factory for XfeUserListingDialogFragmentViewModel. Each get() builds a new instance from the
 * FeasibilityModuleUseCaseStates provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XfeUserListingDialogFragmentViewModel_Factory implements Factory<XfeUserListingDialogFragmentViewModel> {
  private final a_2 feasibilityModuleUseCaseStatesProvider;

  public XfeUserListingDialogFragmentViewModel_Factory(
      a_2 feasibilityModuleUseCaseStatesProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
  }

  @Override
  public XfeUserListingDialogFragmentViewModel get() {
    // The provider is typed only as a_2, so its result is cast here. Any other type fails with
    // ClassCastException.
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get());
  }

  public static XfeUserListingDialogFragmentViewModel_Factory create(
      a_2 feasibilityModuleUseCaseStatesProvider) {
    return new XfeUserListingDialogFragmentViewModel_Factory(feasibilityModuleUseCaseStatesProvider);
  }

  public static XfeUserListingDialogFragmentViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates) {
    return new XfeUserListingDialogFragmentViewModel(feasibilityModuleUseCaseStates);
  }
}
