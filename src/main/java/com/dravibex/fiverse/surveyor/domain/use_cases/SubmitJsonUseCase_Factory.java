/*
 * Assembles SubmitJsonUseCase from a SurveyorRepository provider and a
 * SurveyorLocalServiceRepository provider. get() resolves the remote repository first, then the
 * local one. newInstance swaps them so that the constructor receives the local repository first.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitJsonUseCase_Factory implements Factory<SubmitJsonUseCase> {
  private final Provider surveyorRepositoryProvider;

  private final Provider surveyorLocalServiceRepoProvider;

  public SubmitJsonUseCase_Factory(Provider surveyorRepositoryProvider,
      Provider surveyorLocalServiceRepoProvider) {
    this.surveyorRepositoryProvider = surveyorRepositoryProvider;
    this.surveyorLocalServiceRepoProvider = surveyorLocalServiceRepoProvider;
  }

  /**
   * The order of the arguments matches this factory's fields; the constructor order is handled
   * only in newInstance.
   */
  @Override
  public SubmitJsonUseCase get() {
    return newInstance((SurveyorRepository) surveyorRepositoryProvider.get(),
        (SurveyorLocalServiceRepository) surveyorLocalServiceRepoProvider.get());
  }

  public static SubmitJsonUseCase_Factory create(Provider surveyorRepositoryProvider,
      Provider surveyorLocalServiceRepoProvider) {
    return new SubmitJsonUseCase_Factory(surveyorRepositoryProvider, surveyorLocalServiceRepoProvider);
  }

  /**
   * The constructor expects the local-service repository before the remote repository, which is
   * why the arguments are passed in the opposite order to this method's parameters.
   */
  public static SubmitJsonUseCase newInstance(SurveyorRepository surveyorRepository,
      SurveyorLocalServiceRepository surveyorLocalServiceRepo) {
    return new SubmitJsonUseCase(surveyorLocalServiceRepo, surveyorRepository);
  }
}
