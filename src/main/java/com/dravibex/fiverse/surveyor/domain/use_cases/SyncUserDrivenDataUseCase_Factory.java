/*
 * Builds SyncUserDrivenDataUseCase from a SurveyorRepository provider and a
 * SurveyorLocalServiceRepository provider. get() resolves the remote repository, then the local
 * one, and passes both to newInstance. newInstance reverses them for the constructor, which takes
 * the local repository first.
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
public final class SyncUserDrivenDataUseCase_Factory implements Factory<SyncUserDrivenDataUseCase> {
  private final Provider repositoryProvider;

  private final Provider localServiceRepositoryProvider;

  public SyncUserDrivenDataUseCase_Factory(Provider repositoryProvider,
      Provider localServiceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localServiceRepositoryProvider = localServiceRepositoryProvider;
  }

  /**
   * Each call resolves both providers again and builds a new use case. If the first provider
   * throws, the second is never queried.
   */
  @Override
  public SyncUserDrivenDataUseCase get() {
    return newInstance((SurveyorRepository) repositoryProvider.get(),
        (SurveyorLocalServiceRepository) localServiceRepositoryProvider.get());
  }

  public static SyncUserDrivenDataUseCase_Factory create(Provider repositoryProvider,
      Provider localServiceRepositoryProvider) {
    return new SyncUserDrivenDataUseCase_Factory(repositoryProvider, localServiceRepositoryProvider);
  }

  /**
   * The parameters arrive remote first, but the constructor takes the local-service repository
   * first. Keep this reordering in step with the constructor signature.
   */
  public static SyncUserDrivenDataUseCase newInstance(SurveyorRepository repository,
      SurveyorLocalServiceRepository localServiceRepository) {
    return new SyncUserDrivenDataUseCase(localServiceRepository, repository);
  }
}
