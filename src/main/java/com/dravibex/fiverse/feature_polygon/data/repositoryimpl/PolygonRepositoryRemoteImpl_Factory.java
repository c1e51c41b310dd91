/*
 * Builds PolygonRepositoryRemoteImpl for Dagger from a provider of PolygonApiService. create()
 * wraps the provider; each get() pulls a service from it and passes it to newInstance, which calls
 * the repository constructor.
 */
package com.dravibex.fiverse.feature_polygon.data.repositoryimpl;

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolygonRepositoryRemoteImpl_Factory implements Factory<PolygonRepositoryRemoteImpl> {
  /**
   * Read on every get(); whether instances share one service depends on the provider's scope.
   */
  private final Provider polygonApiServiceProvider;

  public PolygonRepositoryRemoteImpl_Factory(Provider polygonApiServiceProvider) {
    this.polygonApiServiceProvider = polygonApiServiceProvider;
  }

  @Override
  public PolygonRepositoryRemoteImpl get() {
    // The untyped provider's result is cast, so a provider supplying a different type throws
    // ClassCastException at this point.
    return newInstance((PolygonApiService) polygonApiServiceProvider.get());
  }

  public static PolygonRepositoryRemoteImpl_Factory create(
      Provider polygonApiServiceProvider) {
    return new PolygonRepositoryRemoteImpl_Factory(polygonApiServiceProvider);
  }

  /**
   * Usable without Dagger when a PolygonApiService is already at hand.
   */
  public static PolygonRepositoryRemoteImpl newInstance(PolygonApiService polygonApiService) {
    return new PolygonRepositoryRemoteImpl(polygonApiService);
  }
}
