/*
 * Dagger factory for AppController. get() takes a UserRepository from the stored provider and
 * passes it to newInstance, which calls the constructor. The Singleton scope is recorded only as
 * metadata here, and get() itself creates a new AppController on each call.
 */
package com.dravibex.fiverse.utils;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class AppController_Factory implements Factory<AppController> {
  private final Provider userRepositoryProvider;

  public AppController_Factory(Provider userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppController get() {
    // The provider is raw, so the value is cast. A provider bound to another type throws
    // ClassCastException here.
    return newInstance((UserRepository) userRepositoryProvider.get());
  }

  public static AppController_Factory create(Provider userRepositoryProvider) {
    return new AppController_Factory(userRepositoryProvider);
  }

  public static AppController newInstance(UserRepository userRepository) {
    return new AppController(userRepository);
  }
}
