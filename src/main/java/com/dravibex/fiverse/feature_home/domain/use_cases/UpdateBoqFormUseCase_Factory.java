package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBoqFormUseCase_Factory implements Factory<UpdateBoqFormUseCase> {
  private final a_2 homeRepositoryProvider;

  /**
   * Stores the provider only; the repository is resolved inside get(), not here.
   */
  public UpdateBoqFormUseCase_Factory(a_2 homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Each call builds a new UpdateBoqFormUseCase. The cast throws ClassCastException when the
   * provider returns something other than a HomeRepository.
   */
  @Override
  public UpdateBoqFormUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static UpdateBoqFormUseCase_Factory create(a_2 homeRepositoryProvider) {
    return new UpdateBoqFormUseCase_Factory(homeRepositoryProvider);
  }

  public static UpdateBoqFormUseCase newInstance(HomeRepository homeRepository) {
    return new UpdateBoqFormUseCase(homeRepository);
  }
}
