/*
 * Creates LoginRepositoryImpl objects for dependency injection. Each get() pulls a LoginApiService
 * from the held provider and passes it to the repository constructor.
 */
package com.dravibex.fiverse.feature_user.data.repository_impl;

import com.dravibex.fiverse.feature_user.data.remote.LoginApiService;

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
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  // Raw Provider type, so get() casts its result; a provider that yields any other type fails
  // there with ClassCastException.
  private final Provider loginApiServiceProvider;

  public LoginRepositoryImpl_Factory(Provider loginApiServiceProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  // Keeps no instance: each call asks the provider again and builds a new repository.
  @Override
  public LoginRepositoryImpl get() {
    return newInstance((LoginApiService)loginApiServiceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider loginApiServiceProvider) {
    return new LoginRepositoryImpl_Factory(loginApiServiceProvider);
  }

  public static LoginRepositoryImpl newInstance(LoginApiService loginApiService) {
    return new LoginRepositoryImpl(loginApiService);
  }
}
