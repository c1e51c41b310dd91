/*
 * Builds a PoleDetailsViewModel from two repository providers. get takes one value from each
 * provider and passes them to newInstance, which calls the constructor; create only stores the
 * providers in a new factory.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoleDetailsViewModel_Factory implements Factory<PoleDetailsViewModel> {
  /**
   * Raw providers, so get casts each value to its repository type; a wrong binding would show up
   * as a cast failure at that point.
   */
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider userRepositoryProvider;

  public PoleDetailsViewModel_Factory(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PoleDetailsViewModel get() {
    // Each call asks both providers again, so every get returns a new view model. The arguments go
    // in constructor order, the local service repository first and then the user repository.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(),
        (UserRepository) userRepositoryProvider.get());
  }

  public static PoleDetailsViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new PoleDetailsViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  public static PoleDetailsViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
    // A static path that lets a caller that already holds both repositories build the view model
    // without providers.
    return new PoleDetailsViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
