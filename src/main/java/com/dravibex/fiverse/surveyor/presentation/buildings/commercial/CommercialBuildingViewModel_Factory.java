/*
 * Builds CommercialBuildingViewModel instances from two providers kept since construction. Each
 * get reads both providers afresh and passes the results to newInstance, the one place the
 * constructor is called. newInstance can also be called directly with repositories already at
 * hand.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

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
public final class CommercialBuildingViewModel_Factory implements Factory<CommercialBuildingViewModel> {
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider userRepositoryProvider;

  public CommercialBuildingViewModel_Factory(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommercialBuildingViewModel get() {
    // The surveyor local service repository is fetched before the user repository, in the
    // constructor's argument order.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static CommercialBuildingViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new CommercialBuildingViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  public static CommercialBuildingViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository,
      UserRepository userRepository) {
    return new CommercialBuildingViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
