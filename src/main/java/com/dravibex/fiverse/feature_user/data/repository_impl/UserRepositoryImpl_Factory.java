/*
 * Produces UserRepositoryImpl instances. get() obtains a UserDao from the stored provider and
 * constructs the repository around it.
 */
package com.dravibex.fiverse.feature_user.data.repository_impl;

import com.dravibex.fiverse.feature_user.data.local.UserDao;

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
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  // Held untyped, so the cast to UserDao in get() is where a wrong binding would surface.
  private final Provider userDaoProvider;

  public UserRepositoryImpl_Factory(Provider userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance((UserDao)userDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider userDaoProvider) {
    return new UserRepositoryImpl_Factory(userDaoProvider);
  }

  // Builds the repository from a UserDao already in hand, without going through any provider.
  public static UserRepositoryImpl newInstance(UserDao userDao) {
    return new UserRepositoryImpl(userDao);
  }
}
