/*
 * Builds GisLayerSharedViewModel for Dagger from one Provider of CoreUseCaseStates. The get()
 * method fetches that dependency, casts it, and passes it to newInstance, which calls the
 * constructor.
 */
package com.dravibex.fiverse.core.presentation.viewmodel;

import javax.inject.Provider;
import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GisLayerSharedViewModel_Factory implements Factory<GisLayerSharedViewModel> {
  private final Provider coreUseCaseStatesProvider;

  public GisLayerSharedViewModel_Factory(Provider coreUseCaseStatesProvider) {
    this.coreUseCaseStatesProvider = coreUseCaseStatesProvider;
  }

  /**
   * Asks the provider again on every call and returns a new view model each time. A provider value
   * of another type fails the cast with ClassCastException.
   */
  @Override
  public GisLayerSharedViewModel get() {
    return newInstance((CoreUseCaseStates) coreUseCaseStatesProvider.get());
  }

  public static GisLayerSharedViewModel_Factory create(
      Provider coreUseCaseStatesProvider) {
    return new GisLayerSharedViewModel_Factory(coreUseCaseStatesProvider);
  }

  public static GisLayerSharedViewModel newInstance(CoreUseCaseStates coreUseCaseStates) {
    return new GisLayerSharedViewModel(coreUseCaseStates);
  }
}
