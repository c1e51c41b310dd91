/*
 * Builds GetCompetitorOperatorListUseCase for Dagger from a provider of the remote polygon
 * repository. create() wraps that provider; each get() fetches a PolygonRepositoryRemote and
 * passes it to newInstance, which constructs the use case.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCompetitorOperatorListUseCase_Factory implements Factory<GetCompetitorOperatorListUseCase> {
  /**
   * Supplies the PolygonRepositoryRemote binding; it is asked once per get().
   */
  private final Provider polygonRepositoryRemoteProvider;

  public GetCompetitorOperatorListUseCase_Factory(
      Provider polygonRepositoryRemoteProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public GetCompetitorOperatorListUseCase get() {
    // The cast is needed because the provider is untyped; any other object type throws
    // ClassCastException here.
    return newInstance((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get());
  }

  public static GetCompetitorOperatorListUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider) {
    return new GetCompetitorOperatorListUseCase_Factory(polygonRepositoryRemoteProvider);
  }

  /**
   * Builds the use case directly from an existing remote repository, bypassing the provider.
   */
  public static GetCompetitorOperatorListUseCase newInstance(
      PolygonRepositoryRemote polygonRepositoryRemote) {
    return new GetCompetitorOperatorListUseCase(polygonRepositoryRemote);
  }
}
