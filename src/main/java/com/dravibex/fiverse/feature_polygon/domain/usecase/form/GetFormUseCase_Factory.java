/*
 * Builds GetFormUseCase for Dagger from three providers: remote repository, local repository and
 * persistence manager. create() stores them; get() pulls one object from each and passes them to
 * newInstance in constructor order. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;
import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFormUseCase_Factory implements Factory<GetFormUseCase> {
  /**
   * Each of the three fields is a raw provider; its type is fixed only by the cast in get(), so
   * the field order must match the constructor parameter order.
   */
  private final Provider polygonRepositoryRemoteProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider persistenceManagerProvider;

  public GetFormUseCase_Factory(Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider,
      Provider persistenceManagerProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public GetFormUseCase get() {
    // Fetches all three dependencies afresh on each call, in constructor order: remote repository,
    // then local repository, then persistence manager. Swapping two providers would cast the wrong
    // object and throw ClassCastException.
    return newInstance((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get(), (PolygonRepository) polygonRepositoryProvider.get(), (PersistenceManager) persistenceManagerProvider.get());
  }

  /**
   * Parameters arrive in the same order the constructor stores them; callers must pass the
   * remote-repository provider first.
   */
  public static GetFormUseCase_Factory create(Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider,
      Provider persistenceManagerProvider) {
    return new GetFormUseCase_Factory(polygonRepositoryRemoteProvider, polygonRepositoryProvider, persistenceManagerProvider);
  }

  /**
   * Order here is remote, local, persistence, matching the GetFormUseCase constructor.
   */
  public static GetFormUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote,
      PolygonRepository polygonRepository, PersistenceManager persistenceManager) {
    return new GetFormUseCase(polygonRepositoryRemote, polygonRepository, persistenceManager);
  }
}
