/*
 * Dagger factory for RaiseRequestUseCase, which depends only on the remote polygon repository.
 * create keeps the provider, and get reads it and hands the repository to newInstance, so each get
 * yields a new use case.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.raiseRequest;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaiseRequestUseCase_Factory implements Factory<RaiseRequestUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  public RaiseRequestUseCase_Factory(Provider polygonRepositoryRemoteProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public RaiseRequestUseCase get() {
    // The cast covers the raw provider type, so a binding of another type throws here.
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()));
  }

  public static RaiseRequestUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider) {
    return new RaiseRequestUseCase_Factory(polygonRepositoryRemoteProvider);
  }

  public static RaiseRequestUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote) {
    return new RaiseRequestUseCase(polygonRepositoryRemote);
  }
}
