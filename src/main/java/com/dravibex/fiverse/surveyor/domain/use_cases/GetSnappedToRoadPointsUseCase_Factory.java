/*
 * Provides GetSnappedToRoadPointsUseCase objects backed by one SurveyorRepository provider. get()
 * resolves the repository and passes it to newInstance.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSnappedToRoadPointsUseCase_Factory implements Factory<GetSnappedToRoadPointsUseCase> {
  private final Provider surveyorRepositoryProvider;

  public GetSnappedToRoadPointsUseCase_Factory(Provider surveyorRepositoryProvider) {
    this.surveyorRepositoryProvider = surveyorRepositoryProvider;
  }

  /**
   * No instance is cached here: each call resolves the repository again and constructs a new use
   * case. A wrongly typed provider result fails at this cast.
   */
  @Override
  public GetSnappedToRoadPointsUseCase get() {
    return newInstance((SurveyorRepository) surveyorRepositoryProvider.get());
  }

  public static GetSnappedToRoadPointsUseCase_Factory create(
      Provider surveyorRepositoryProvider) {
    return new GetSnappedToRoadPointsUseCase_Factory(surveyorRepositoryProvider);
  }

  public static GetSnappedToRoadPointsUseCase newInstance(SurveyorRepository surveyorRepository) {
    return new GetSnappedToRoadPointsUseCase(surveyorRepository);
  }
}
