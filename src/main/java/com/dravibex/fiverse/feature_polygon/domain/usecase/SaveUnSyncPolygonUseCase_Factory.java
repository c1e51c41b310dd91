/*
 * Builds SaveUnSyncPolygonUseCase for Dagger from a provider of PolygonRepository. create() stores
 * the provider, and each get() obtains a repository from it and hands it to newInstance, which
 * calls the use-case constructor.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveUnSyncPolygonUseCase_Factory implements Factory<SaveUnSyncPolygonUseCase> {
  /**
   * Holds whatever object is bound to PolygonRepository; it is asked again on each get().
   */
  private final Provider polygonRepositoryProvider;

  public SaveUnSyncPolygonUseCase_Factory(Provider polygonRepositoryProvider) {
    this.polygonRepositoryProvider = polygonRepositoryProvider;
  }

  @Override
  public SaveUnSyncPolygonUseCase get() {
    // The provider is raw, so its result is cast to PolygonRepository; a mismatched binding
    // surfaces here as ClassCastException.
    return newInstance((PolygonRepository) polygonRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the no-dependency factories, nothing is cached in a
   * holder.
   */
  public static SaveUnSyncPolygonUseCase_Factory create(
      Provider polygonRepositoryProvider) {
    return new SaveUnSyncPolygonUseCase_Factory(polygonRepositoryProvider);
  }

  public static SaveUnSyncPolygonUseCase newInstance(PolygonRepository polygonRepository) {
    return new SaveUnSyncPolygonUseCase(polygonRepository);
  }
}
