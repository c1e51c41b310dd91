/*
 * Builds GetGisLayerUseCase around a SurveyorRepository. get() resolves the repository provider on
 * each call and casts the result; newInstance accepts the repository directly.
 */
package com.dravibex.fiverse.core.domain.use_cases;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGisLayerUseCase_Factory implements Factory<GetGisLayerUseCase> {
  private final Provider repositoryProvider;

  public GetGisLayerUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGisLayerUseCase get() {
    // A new use case is created on every call; only the provider's scope decides whether the
    // repository is shared.
    return newInstance((SurveyorRepository) repositoryProvider.get());
  }

  public static GetGisLayerUseCase_Factory create(Provider repositoryProvider) {
    return new GetGisLayerUseCase_Factory(repositoryProvider);
  }

  public static GetGisLayerUseCase newInstance(SurveyorRepository repository) {
    return new GetGisLayerUseCase(repository);
  }
}
