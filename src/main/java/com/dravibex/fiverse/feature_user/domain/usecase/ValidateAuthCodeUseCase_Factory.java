/*
 * Produces ValidateAuthCodeUseCase instances around a LoginRepository obtained from the provider
 * at each get() call.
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
public final class ValidateAuthCodeUseCase_Factory implements Factory<ValidateAuthCodeUseCase> {
  // Stored unparameterized and cast only when get() runs, so a wrong binding goes undetected when
  // the factory is created.
  private final Provider loginRepositoryProvider;

  public ValidateAuthCodeUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ValidateAuthCodeUseCase get() {
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  public static ValidateAuthCodeUseCase_Factory create(Provider loginRepositoryProvider) {
    return new ValidateAuthCodeUseCase_Factory(loginRepositoryProvider);
  }

  // Static construction path that takes the repository directly.
  public static ValidateAuthCodeUseCase newInstance(LoginRepository loginRepository) {
    return new ValidateAuthCodeUseCase(loginRepository);
  }
}
