/*
 * Builds HandholeViewModel instances for Dagger. get pulls a repository from the stored provider
 * on every call and passes it to newInstance, which calls the constructor, so each get returns a
 * new view model rather than a cached one.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandholeViewModel_Factory implements Factory<HandholeViewModel> {
  private final Provider surveyorLocalServiceRepositoryProvider;

  public HandholeViewModel_Factory(Provider surveyorLocalServiceRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
  }

  @Override
  public HandholeViewModel get() {
    // The provider is untyped, so its value is cast to the repository type here.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get());
  }

  public static HandholeViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider) {
    return new HandholeViewModel_Factory(surveyorLocalServiceRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a repository and need no provider.
   */
  public static HandholeViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository) {
    return new HandholeViewModel(surveyorLocalServiceRepository);
  }
}
