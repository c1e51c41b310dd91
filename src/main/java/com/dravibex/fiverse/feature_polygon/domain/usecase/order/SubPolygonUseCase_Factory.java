/*
 * Dagger factory for SubPolygonUseCase, whose only dependency is the remote polygon repository.
 * create wraps the provider, and each get call reads it once and builds a new use case through
 * newInstance.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubPolygonUseCase_Factory implements Factory<SubPolygonUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  public SubPolygonUseCase_Factory(Provider polygonRepositoryRemoteProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public SubPolygonUseCase get() {
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()));
  }

  public static SubPolygonUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider) {
    return new SubPolygonUseCase_Factory(polygonRepositoryRemoteProvider);
  }

  /**
   * Lets callers build the use case directly from a repository they already hold, without going
   * through a provider.
   */
  public static SubPolygonUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote) {
    return new SubPolygonUseCase(polygonRepositoryRemote);
  }
}
