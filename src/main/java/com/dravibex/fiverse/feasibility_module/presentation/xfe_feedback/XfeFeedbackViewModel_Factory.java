/*
 * Builds XfeFeedbackViewModel instances for Dagger. get takes a FeasibilityModuleUseCaseStates
 * from the stored provider, casts it and passes it to newInstance, which calls the constructor.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class XfeFeedbackViewModel_Factory implements Factory<XfeFeedbackViewModel> {
  private final Provider feasibilityModuleUseCaseStatesProvider;

  public XfeFeedbackViewModel_Factory(
      Provider feasibilityModuleUseCaseStatesProvider) {
    this.feasibilityModuleUseCaseStatesProvider = feasibilityModuleUseCaseStatesProvider;
  }

  // Builds a new ViewModel on every call and asks the provider each time, so reuse is left to the
  // caller.
  @Override
  public XfeFeedbackViewModel get() {
    return newInstance((FeasibilityModuleUseCaseStates) feasibilityModuleUseCaseStatesProvider.get());
  }

  public static XfeFeedbackViewModel_Factory create(
      Provider feasibilityModuleUseCaseStatesProvider) {
    return new XfeFeedbackViewModel_Factory(feasibilityModuleUseCaseStatesProvider);
  }

  // Static, so a caller that already holds the use-case states can build the ViewModel without any
  // provider.
  public static XfeFeedbackViewModel newInstance(
      FeasibilityModuleUseCaseStates feasibilityModuleUseCaseStates) {
    return new XfeFeedbackViewModel(feasibilityModuleUseCaseStates);
  }
}
