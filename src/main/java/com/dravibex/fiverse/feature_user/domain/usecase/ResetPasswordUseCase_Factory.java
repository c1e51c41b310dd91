/*
 * Creates ResetPasswordUseCase objects with a LoginRepository drawn from the stored provider on
 * each get() call.
 */
package com.dravibex.fiverse.feature_user.domain.usecase;

import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository;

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
public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider loginRepositoryProvider;

  public ResetPasswordUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  // Returns a new use case per call; whether the repository is shared depends entirely on the
  // provider.
  @Override
  public ResetPasswordUseCase get() {
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(Provider loginRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(loginRepositoryProvider);
  }

  // Static builder for callers that have already resolved the LoginRepository.
  public static ResetPasswordUseCase newInstance(LoginRepository loginRepository) {
    return new ResetPasswordUseCase(loginRepository);
  }
}
