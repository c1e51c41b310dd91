/*
 * Creates VerifyOtpUseCase objects from a LoginRepository and a UserRepository, each resolved
 * through its own provider on every get() call.
 */
package com.dravibex.fiverse.feature_user.domain.usecase;

import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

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
public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider loginRepositoryProvider;

  private final Provider userRepositoryProvider;

  // Stores the two providers without calling them; the repositories are first requested in get().
  public VerifyOtpUseCase_Factory(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    // Returns a new use case per call and fetches the login repository before the user repository;
    // no instance is kept between calls.
    return newInstance((LoginRepository)loginRepositoryProvider.get(), (UserRepository)userRepositoryProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    return new VerifyOtpUseCase_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static VerifyOtpUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new VerifyOtpUseCase(loginRepository, userRepository);
  }
}
