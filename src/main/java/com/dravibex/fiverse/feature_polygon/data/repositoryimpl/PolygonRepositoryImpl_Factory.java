/*
 * Builds PolygonRepositoryImpl for Dagger from a provider of PolygonDao. create() wraps the
 * provider once; each get() asks it for a DAO and passes that DAO to newInstance, which calls the
 * constructor.
 */
package com.dravibex.fiverse.feature_polygon.data.repositoryimpl;

import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolygonRepositoryImpl_Factory implements Factory<PolygonRepositoryImpl> {
  /**
   * Queried on every get(), so whether repositories share one DAO depends on how the provider is
   * scoped.
   */
  private final Provider polygonDaoProvider;

  public PolygonRepositoryImpl_Factory(Provider polygonDaoProvider) {
    this.polygonDaoProvider = polygonDaoProvider;
  }

  @Override
  public PolygonRepositoryImpl get() {
    // The provider is untyped, so its result is cast; a provider yielding anything other than a
    // PolygonDao fails here with ClassCastException.
    return newInstance((PolygonDao) polygonDaoProvider.get());
  }

  public static PolygonRepositoryImpl_Factory create(Provider polygonDaoProvider) {
    return new PolygonRepositoryImpl_Factory(polygonDaoProvider);
  }

  /**
   * Lets code that already holds a PolygonDao build the repository directly, without a provider.
   */
  public static PolygonRepositoryImpl newInstance(PolygonDao polygonDao) {
    return new PolygonRepositoryImpl(polygonDao);
  }
}
