/*
 * Assembles LogOutUserUseCase instances from a LoginRepository and a UserRepository, fetched from
 * two providers each time get() is called.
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
public final class LogOutUserUseCase_Factory implements Factory<LogOutUserUseCase> {
  private final Provider loginRepositoryProvider;

  private final Provider userRepositoryProvider;

  // Keeps both providers as given. Nothing is fetched until get(), so building the factory creates
  // neither repository.
  public LogOutUserUseCase_Factory(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LogOutUserUseCase get() {
    // Both providers are asked again on every call, and a new use case is returned each time.
    return newInstance((LoginRepository)loginRepositoryProvider.get(), (UserRepository)userRepositoryProvider.get());
  }

  public static LogOutUserUseCase_Factory create(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    return new LogOutUserUseCase_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static LogOutUserUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new LogOutUserUseCase(loginRepository, userRepository);
  }
}
