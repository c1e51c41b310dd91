/*
 * Supplies AuthInterceptor objects from two providers, a Context and a UserRepository. get()
 * resolves both and forwards them in the same order to newInstance, the only place here where the
 * constructor is called. create and newInstance let callers either wrap providers or build
 * directly from resolved values.
 */
package com.dravibex.fiverse.network;

import android.content.Context;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the injected Context carries the Hilt ApplicationContext
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider contextProvider;

  private final Provider userRepositoryProvider;

  public AuthInterceptor_Factory(Provider contextProvider,
      Provider userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are raw types, so these casts are the only type check: a provider yielding the
   * wrong type fails with ClassCastException here, not when the factory is built.
   */
  @Override
  public AuthInterceptor get() {
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider contextProvider,
      Provider userRepositoryProvider) {
    return new AuthInterceptor_Factory(contextProvider, userRepositoryProvider);
  }

  public static AuthInterceptor newInstance(Context context, UserRepository userRepository) {
    return new AuthInterceptor(context, userRepository);
  }
}
