/*
 * Builds ForgotPasswordUseCase objects. Their single dependency, a LoginRepository, comes from the
 * provider given to create() or to the constructor.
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
public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  // Unparameterized Provider, cast to LoginRepository only when get() runs rather than checked at
  // construction.
  private final Provider loginRepositoryProvider;

  public ForgotPasswordUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  // Equivalent to calling the constructor: it returns a new factory around the same provider and
  // requests nothing yet.
  public static ForgotPasswordUseCase_Factory create(Provider loginRepositoryProvider) {
    return new ForgotPasswordUseCase_Factory(loginRepositoryProvider);
  }

  public static ForgotPasswordUseCase newInstance(LoginRepository loginRepository) {
    return new ForgotPasswordUseCase(loginRepository);
  }
}
