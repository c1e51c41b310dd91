/*
 * Builds AssignLeadViewModel on request. get pulls an AssignLeadUseCaseStates from the held
 * provider and passes it to newInstance, which calls the constructor, so each get call returns a
 * new view model. create only wraps a provider.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssignLeadViewModel_Factory implements Factory<AssignLeadViewModel> {
  private final Provider assignLeadUseCaseStatesProvider;

  public AssignLeadViewModel_Factory(Provider assignLeadUseCaseStatesProvider) {
    this.assignLeadUseCaseStatesProvider = assignLeadUseCaseStatesProvider;
  }

  @Override
  public AssignLeadViewModel get() {
    // The provider is raw, so this cast throws ClassCastException if the provider supplies any
    // other type.
    return newInstance((AssignLeadUseCaseStates) assignLeadUseCaseStatesProvider.get());
  }

  public static AssignLeadViewModel_Factory create(
      Provider assignLeadUseCaseStatesProvider) {
    return new AssignLeadViewModel_Factory(assignLeadUseCaseStatesProvider);
  }

  public static AssignLeadViewModel newInstance(AssignLeadUseCaseStates states) {
    return new AssignLeadViewModel(states);
  }
}
