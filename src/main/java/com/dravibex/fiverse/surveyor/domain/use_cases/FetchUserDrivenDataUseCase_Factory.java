/*
 * Assembles FetchUserDrivenDataUseCase from a SurveyorRepository provider and a
 * SurveyorLocalServiceRepository provider. get() resolves the remote repository first and the
 * local one second. newInstance then hands them to the constructor in reverse order, local first.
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
public final class FetchUserDrivenDataUseCase_Factory implements Factory<FetchUserDrivenDataUseCase> {
  private final Provider repositoryProvider;

  private final Provider localServiceRepositoryProvider;

  public FetchUserDrivenDataUseCase_Factory(Provider repositoryProvider,
      Provider localServiceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localServiceRepositoryProvider = localServiceRepositoryProvider;
  }

  /**
   * The argument order here follows the factory's fields, not the constructor; newInstance does
   * the reordering.
   */
  @Override
  public FetchUserDrivenDataUseCase get() {
    return newInstance((SurveyorRepository) repositoryProvider.get(),
        (SurveyorLocalServiceRepository) localServiceRepositoryProvider.get());
  }

  public static FetchUserDrivenDataUseCase_Factory create(Provider repositoryProvider,
      Provider localServiceRepositoryProvider) {
    return new FetchUserDrivenDataUseCase_Factory(repositoryProvider, localServiceRepositoryProvider);
  }

  /**
   * The constructor takes the local-service repository first and the remote repository second, the
   * reverse of this method's parameters. If either signature changes, keep the two orders in step.
   */
  public static FetchUserDrivenDataUseCase newInstance(SurveyorRepository repository,
      SurveyorLocalServiceRepository localServiceRepository) {
    return new FetchUserDrivenDataUseCase(localServiceRepository, repository);
  }
}
