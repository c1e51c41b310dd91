/*
 * Builds XfeUserListingDialogFragmentViewModel objects for Dagger. The factory keeps one provider
 * of FeasibilityModuleUseCaseStates, pulls a value from it on every get() and passes that value to
 * newInstance, which calls the view model's constructor. create() wires the same way as the public
 * constructor, and newInstance can also be used directly when a value is already at hand.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XfeUserListingDialogFragmentViewModel_Factory implements Factory<XfeUserListingDialogFragmentViewModel> {
  /**
   * Asked on each get() call, so any sharing of the use-case states object comes from the
   * provider, not from this factory.
   */
  private final Provider feasibilityModuleUseCaseStatesProvider;

  public XfeUserListingDialogFragmentViewModel_Factory(
      Provider feasibilityModuleUseCaseStatesProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
  }

  @Override
  public XfeUserListingDialogFragmentViewModel get() {
    // The provider is typed only as Provider, so its result is cast here. Any other type fails with
    // ClassCastException.
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get());
  }

  public static XfeUserListingDialogFragmentViewModel_Factory create(
      Provider feasibilityModuleUseCaseStatesProvider) {
    return new XfeUserListingDialogFragmentViewModel_Factory(feasibilityModuleUseCaseStatesProvider);
  }

  public static XfeUserListingDialogFragmentViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates) {
    return new XfeUserListingDialogFragmentViewModel(feasibilityModuleUseCaseStates);
  }
}
