/*
 * Builds HomeRepositoryImpl objects for Dagger: get() asks the stored provider for a
 * HomeApiService and hands it to newInstance, which calls the constructor, so every get() call
 * yields a new repository object. create() only wraps the constructor.
 */
package com.dravibex.fiverse.feature_home.data.repositoryimpl;

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  /**
   * Raw Provider, so a wrong element type shows up only as a ClassCastException in get().
   */
  private final Provider homeApiServiceProvider;

  public HomeRepositoryImpl_Factory(Provider homeApiServiceProvider) {
    this.homeApiServiceProvider = homeApiServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    return newInstance((HomeApiService) homeApiServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider homeApiServiceProvider) {
    return new HomeRepositoryImpl_Factory(homeApiServiceProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeApiService homeApiService) {
    return new HomeRepositoryImpl(homeApiService);
  }
}
