package com.dravibex.fiverse.feature_home.data.repositoryimpl;

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final a_2 homeApiServiceProvider;

  /**
   * Holds the provider only; nothing is fetched until get() runs, so building this factory never
   * touches the API service.
   */
  public HomeRepositoryImpl_Factory(a_2 homeApiServiceProvider) {
    this.homeApiServiceProvider = homeApiServiceProvider;
  }

  /**
   * Returns a new HomeRepositoryImpl on every call, and the cast throws ClassCastException if the
   * provider yields anything other than a HomeApiService.
   */
  @Override
  public HomeRepositoryImpl get() {
    return newInstance((HomeApiService) homeApiServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(a_2 homeApiServiceProvider) {
    return new HomeRepositoryImpl_Factory(homeApiServiceProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeApiService homeApiService) {
    return new HomeRepositoryImpl(homeApiService);
  }
}
