/*
 * Builds ResidentialBuildingViewModel for Dagger. get pulls one SurveyorLocalServiceRepository and
 * one UserRepository from the stored providers and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers, so nothing is fetched until get.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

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
public final class ResidentialBuildingViewModel_Factory implements Factory<ResidentialBuildingViewModel> {
  /**
   * Raw providers; their values are cast to the repository types in get.
   */
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider userRepositoryProvider;

  public ResidentialBuildingViewModel_Factory(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResidentialBuildingViewModel get() {
    // A new view model on every call; each repository is fresh or shared according to its
    // provider's scope.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static ResidentialBuildingViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new ResidentialBuildingViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  public static ResidentialBuildingViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository,
      UserRepository userRepository) {
    return new ResidentialBuildingViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
