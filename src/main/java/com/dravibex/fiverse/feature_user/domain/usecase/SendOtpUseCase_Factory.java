/*
 * Yields SendOtpUseCase instances, each wrapping the LoginRepository that the held provider
 * returns at call time.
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
public final class SendOtpUseCase_Factory implements Factory<SendOtpUseCase> {
  private final Provider loginRepositoryProvider;

  public SendOtpUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SendOtpUseCase get() {
    // The provider result is cast to LoginRepository here, so a mismatched binding surfaces as a
    // ClassCastException at this call.
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  // Only wraps the provider in a new factory; no repository is requested yet.
  public static SendOtpUseCase_Factory create(Provider loginRepositoryProvider) {
    return new SendOtpUseCase_Factory(loginRepositoryProvider);
  }

  public static SendOtpUseCase newInstance(LoginRepository loginRepository) {
    return new SendOtpUseCase(loginRepository);
  }
}
