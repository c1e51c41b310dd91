/*
 * Builds SaveFormUseCase for Dagger from providers of the local and remote polygon repositories.
 * create() stores both providers; each get() obtains one repository from each provider and passes
 * them to newInstance, which calls the use-case constructor.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveFormUseCase_Factory implements Factory<SaveFormUseCase> {
  /**
   * Provides the local repository; it is listed first here, unlike in GetFormUseCase_Factory.
   */
  private final Provider polygonRepositoryProvider;

  private final Provider polygonRepositoryRemoteProvider;

  public SaveFormUseCase_Factory(Provider polygonRepositoryProvider,
      Provider polygonRepositoryRemoteProvider) {
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public SaveFormUseCase get() {
    // The argument order is local then remote, the reverse of GetFormUseCase_Factory; exchanging
    // the two providers would fail on the casts with ClassCastException.
    return newInstance((PolygonRepository) polygonRepositoryProvider.get(), (PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get());
  }

  /**
   * Expects the local-repository provider first, matching the constructor and get().
   */
  public static SaveFormUseCase_Factory create(Provider polygonRepositoryProvider,
      Provider polygonRepositoryRemoteProvider) {
    return new SaveFormUseCase_Factory(polygonRepositoryProvider, polygonRepositoryRemoteProvider);
  }

  /**
   * The constructor takes the local repository before the remote one; keep this order aligned with
   * get().
   */
  public static SaveFormUseCase newInstance(PolygonRepository polygonRepository,
      PolygonRepositoryRemote polygonRepositoryRemote) {
    return new SaveFormUseCase(polygonRepository, polygonRepositoryRemote);
  }
}
