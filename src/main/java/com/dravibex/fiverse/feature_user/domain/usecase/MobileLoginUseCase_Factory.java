/*
 * Hands out MobileLoginUseCase instances, each constructed from whatever LoginRepository the
 * provider returns when get() is called.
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
public final class MobileLoginUseCase_Factory implements Factory<MobileLoginUseCase> {
  // Raw Provider field; the unchecked cast in get() falls under the class-level suppression.
  private final Provider loginRepositoryProvider;

  public MobileLoginUseCase_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MobileLoginUseCase get() {
    return newInstance((LoginRepository)loginRepositoryProvider.get());
  }

  public static MobileLoginUseCase_Factory create(Provider loginRepositoryProvider) {
    return new MobileLoginUseCase_Factory(loginRepositoryProvider);
  }

  // Constructs the use case from a given repository and skips the provider entirely.
  public static MobileLoginUseCase newInstance(LoginRepository loginRepository) {
    return new MobileLoginUseCase(loginRepository);
  }
}
