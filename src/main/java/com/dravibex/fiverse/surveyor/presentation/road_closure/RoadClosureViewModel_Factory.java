/*
 * Creates a RoadClosureViewModel from two repository providers. get draws one value from each
 * provider and hands them to newInstance, which calls the constructor; create only stores the
 * providers in a new factory.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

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
public final class RoadClosureViewModel_Factory implements Factory<RoadClosureViewModel> {
  /**
   * Raw providers, so get casts each value to its repository type; a mismatched binding would fail
   * at that cast.
   */
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider userRepositoryProvider;

  public RoadClosureViewModel_Factory(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RoadClosureViewModel get() {
    // Both providers are queried on every call, so each get produces a new view model. The
    // arguments follow constructor order, the local service repository first and then the user
    // repository.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(),
        (UserRepository) userRepositoryProvider.get());
  }

  public static RoadClosureViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new RoadClosureViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  public static RoadClosureViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
    // A static route for a caller that already has both repositories to build the view model
    // without going through providers.
    return new RoadClosureViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
