/*
 * Creates MapFilterDataUseCase objects backed by a SurveyorRepository. The factory stores the
 * repository provider, and get() asks it for a repository each time and passes that repository to
 * newInstance. create() builds the factory from a provider, and newInstance builds the use case
 * from a repository already in hand.
 */
package com.dravibex.fiverse.feature_map_filters.domain.usecases;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapFilterDataUseCase_Factory implements Factory<MapFilterDataUseCase> {
  private final Provider repositoryProvider;

  public MapFilterDataUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapFilterDataUseCase get() {
    // Every call constructs a new use case after casting the raw provider result to
    // SurveyorRepository.
    return newInstance((SurveyorRepository) repositoryProvider.get());
  }

  public static MapFilterDataUseCase_Factory create(Provider repositoryProvider) {
    return new MapFilterDataUseCase_Factory(repositoryProvider);
  }

  public static MapFilterDataUseCase newInstance(SurveyorRepository repository) {
    return new MapFilterDataUseCase(repository);
  }
}
