/*
 * Supplies ConfirmMobileLoginUseCase instances, each built around the LoginRepository the provider
 * returns at the moment get() runs.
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
public final class ConfirmMobileLoginUseCase_Factory implements Factory<ConfirmMobileLoginUseCase> {
  private final Provider loginRepositoryProvider;

  public ConfirmMobileLoginUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  // Nothing is stored between calls. Two get() calls return two use cases, which share a
  // repository only if the provider itself returns the same one.
  @Override
  public ConfirmMobileLoginUseCase get() {
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  public static ConfirmMobileLoginUseCase_Factory create(Provider loginRepositoryProvider) {
    return new ConfirmMobileLoginUseCase_Factory(loginRepositoryProvider);
  }

  // Static path for callers that already hold a LoginRepository.
  public static ConfirmMobileLoginUseCase newInstance(LoginRepository loginRepository) {
    return new ConfirmMobileLoginUseCase(loginRepository);
  }
}
