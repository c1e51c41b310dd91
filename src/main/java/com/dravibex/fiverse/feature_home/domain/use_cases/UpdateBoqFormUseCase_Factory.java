/*
 * Builds UpdateBoqFormUseCase objects for Dagger from one stored HomeRepository provider: get()
 * fetches and casts the repository, then newInstance calls the use case constructor, giving a new
 * object per call.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBoqFormUseCase_Factory implements Factory<UpdateBoqFormUseCase> {
  private final Provider homeRepositoryProvider;

  public UpdateBoqFormUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public UpdateBoqFormUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor: the provider is stored as given and not called until get().
   */
  public static UpdateBoqFormUseCase_Factory create(Provider homeRepositoryProvider) {
    return new UpdateBoqFormUseCase_Factory(homeRepositoryProvider);
  }

  public static UpdateBoqFormUseCase newInstance(HomeRepository homeRepository) {
    return new UpdateBoqFormUseCase(homeRepository);
  }
}
