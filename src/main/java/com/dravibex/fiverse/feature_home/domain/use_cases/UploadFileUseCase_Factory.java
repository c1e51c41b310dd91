/*
 * Creates UploadFileUseCase objects for Dagger by passing a HomeRepository, read from the stored
 * provider on each get() call, to the use case constructor via newInstance.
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
public final class UploadFileUseCase_Factory implements Factory<UploadFileUseCase> {
  private final Provider homeRepositoryProvider;

  public UploadFileUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public UploadFileUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static UploadFileUseCase_Factory create(Provider homeRepositoryProvider) {
    return new UploadFileUseCase_Factory(homeRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has; get() uses it after resolving
   * the provider.
   */
  public static UploadFileUseCase newInstance(HomeRepository homeRepository) {
    return new UploadFileUseCase(homeRepository);
  }
}
