/*
 * Builds IntentLoginUseCase objects from two dependencies, a LoginRepository and a UserRepository,
 * each taken from its own provider on every get().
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
public final class IntentLoginUseCase_Factory implements Factory<IntentLoginUseCase> {
  private final Provider loginRepositoryProvider;

  private final Provider userRepositoryProvider;

  public IntentLoginUseCase_Factory(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IntentLoginUseCase get() {
    // Java evaluates arguments left to right, so the login repository provider is queried before
    // the user repository provider; if the first throws, the second is never asked.
    return newInstance((LoginRepository)loginRepositoryProvider.get(), (UserRepository)userRepositoryProvider.get());
  }

  public static IntentLoginUseCase_Factory create(Provider loginRepositoryProvider,
      Provider userRepositoryProvider) {
    return new IntentLoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  // Direct construction from two repositories that are already resolved, in the same order as the
  // use case constructor.
  public static IntentLoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new IntentLoginUseCase(loginRepository, userRepository);
  }
}
