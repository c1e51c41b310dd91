/*
 * Builds FeasibilityLocalServiceRepositoryImpl around a FeasibilityLocalServiceDao taken from a
 * provider. get() resolves and casts the DAO on each call; create wraps the provider and
 * newInstance accepts a ready DAO.
 */
package com.dravibex.fiverse.core.data.repositoryImpl;

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeasibilityLocalServiceRepositoryImpl_Factory implements Factory<FeasibilityLocalServiceRepositoryImpl> {
  private final Provider feasibilityLocalServiceDaoProvider;

  public FeasibilityLocalServiceRepositoryImpl_Factory(
      Provider feasibilityLocalServiceDaoProvider) {
    this.feasibilityLocalServiceDaoProvider = feasibilityLocalServiceDaoProvider;
  }

  @Override
  public FeasibilityLocalServiceRepositoryImpl get() {
    // The provider is untyped, so a value of the wrong type fails here with ClassCastException,
    // and each call creates a new repository.
    return newInstance((FeasibilityLocalServiceDao) feasibilityLocalServiceDaoProvider.get());
  }

  public static FeasibilityLocalServiceRepositoryImpl_Factory create(
      Provider feasibilityLocalServiceDaoProvider) {
    return new FeasibilityLocalServiceRepositoryImpl_Factory(feasibilityLocalServiceDaoProvider);
  }

  public static FeasibilityLocalServiceRepositoryImpl newInstance(
      FeasibilityLocalServiceDao feasibilityLocalServiceDao) {
    // Builds the repository directly, bypassing any provider.
    return new FeasibilityLocalServiceRepositoryImpl(feasibilityLocalServiceDao);
  }
}
