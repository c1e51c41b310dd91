/*
 * Builds HousePinViewModel instances for Dagger. get reads one value from each of the two stored
 * providers in constructor order, survey repository first and user repository second, and hands
 * both to newInstance, so every get call creates a new view model.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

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
public final class HousePinViewModel_Factory implements Factory<HousePinViewModel> {
  /**
   * Supplies the local survey repository; untyped, so get casts its value.
   */
  private final Provider surveyorLocalServiceRepositoryProvider;

  /**
   * Supplies the user repository; untyped, so get casts its value.
   */
  private final Provider userRepositoryProvider;

  public HousePinViewModel_Factory(Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HousePinViewModel get() {
    // Argument order must match the constructor: survey repository first, user repository second.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static HousePinViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new HousePinViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold both repositories.
   */
  public static HousePinViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
    return new HousePinViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
