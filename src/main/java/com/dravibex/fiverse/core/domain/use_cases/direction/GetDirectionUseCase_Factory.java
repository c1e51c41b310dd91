/*
 * Builds GetDirectionUseCase around a PolygonRepositoryRemote. get() resolves and casts the
 * provider's value on each call; create wraps the provider and newInstance takes a ready
 * repository.
 */
package com.dravibex.fiverse.core.domain.use_cases.direction;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDirectionUseCase_Factory implements Factory<GetDirectionUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  public GetDirectionUseCase_Factory(
      Provider polygonRepositoryRemoteProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public GetDirectionUseCase get() {
    // The untyped provider makes this cast the only type check; a mismatch throws
    // ClassCastException.
    return newInstance((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get());
  }

  public static GetDirectionUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider) {
    return new GetDirectionUseCase_Factory(polygonRepositoryRemoteProvider);
  }

  public static GetDirectionUseCase newInstance(
      PolygonRepositoryRemote polygonRepositoryRemote) {
    // Builds a new use case per call.
    return new GetDirectionUseCase(polygonRepositoryRemote);
  }
}
