/*
 * Builds SsoLoginUseCase objects that need both a LoginRepository and a UserRepository, each taken
 * from its own provider whenever get() runs.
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
public final class SsoLoginUseCase_Factory implements Factory<SsoLoginUseCase> {
  private final Provider loginRepositoryProvider;

  private final Provider userRepositoryProvider;

  public SsoLoginUseCase_Factory(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SsoLoginUseCase get() {
    // The login repository provider is queried first and the user repository provider second,
    // following Java's left-to-right argument order; an exception from the first leaves the second
    // unasked.
    return newInstance((LoginRepository)loginRepositoryProvider.get(), (UserRepository)userRepositoryProvider.get());
  }

  public static SsoLoginUseCase_Factory create(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    return new SsoLoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  // Builds the use case from repositories already in hand, in the constructor's order: login
  // repository, then user repository.
  public static SsoLoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new SsoLoginUseCase(loginRepository, userRepository);
  }
}
