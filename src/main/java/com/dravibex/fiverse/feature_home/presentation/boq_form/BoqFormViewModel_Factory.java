/*
 * Builds BoqFormViewModel instances for dependency injection. get pulls a BoqFormUseCaseStates
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoqFormViewModel_Factory implements Factory<BoqFormViewModel> {
  /**
   * Raw Provider, so get casts its result. The provider is asked again on every get, and each call
   * returns a new view model.
   */
  private final Provider boqFormUseCaseStatesProvider;

  public BoqFormViewModel_Factory(Provider boqFormUseCaseStatesProvider) {
    this.boqFormUseCaseStatesProvider = boqFormUseCaseStatesProvider;
  }

  @Override
  public BoqFormViewModel get() {
    return newInstance(((BoqFormUseCaseStates) boqFormUseCaseStatesProvider.get()));
  }

  public static BoqFormViewModel_Factory create(
      Provider boqFormUseCaseStatesProvider) {
    return new BoqFormViewModel_Factory(boqFormUseCaseStatesProvider);
  }

  /**
   * Static, so code that already holds a BoqFormUseCaseStates can build the view model without a
   * factory instance.
   */
  public static BoqFormViewModel newInstance(BoqFormUseCaseStates boqFormUseCaseStates) {
    return new BoqFormViewModel(boqFormUseCaseStates);
  }
}
