/*
 * Creates GetVisionLayersUseCase objects from a single SurveyorRepository provider. get() casts
 * what the provider returns and forwards it to newInstance, which calls the constructor.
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
public final class GetVisionLayersUseCase_Factory implements Factory<GetVisionLayersUseCase> {
  private final Provider repositoryProvider;

  public GetVisionLayersUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new use case around whatever repository the provider currently returns.
   */
  @Override
  public GetVisionLayersUseCase get() {
    return newInstance((SurveyorRepository) repositoryProvider.get());
  }

  public static GetVisionLayersUseCase_Factory create(Provider repositoryProvider) {
    return new GetVisionLayersUseCase_Factory(repositoryProvider);
  }

  public static GetVisionLayersUseCase newInstance(SurveyorRepository repository) {
    return new GetVisionLayersUseCase(repository);
  }
}
