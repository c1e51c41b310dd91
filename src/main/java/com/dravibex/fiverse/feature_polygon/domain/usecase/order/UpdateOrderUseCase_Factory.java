/*
 * Dagger factory for UpdateOrderUseCase, built from the remote and the local polygon repository.
 * get reads both providers, remote first, and passes them to newInstance. newInstance is the only
 * place where the two are reordered for the constructor.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order;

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
public final class UpdateOrderUseCase_Factory implements Factory<UpdateOrderUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  private final Provider polygonRepositoryProvider;

  public UpdateOrderUseCase_Factory(Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
  }

  @Override
  public UpdateOrderUseCase get() {
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()), ((PolygonRepository) polygonRepositoryProvider.get()));
  }

  public static UpdateOrderUseCase_Factory create(Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider) {
    return new UpdateOrderUseCase_Factory(polygonRepositoryRemoteProvider, polygonRepositoryProvider);
  }

  public static UpdateOrderUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote,
      PolygonRepository polygonRepository) {
    // The constructor takes the local repository first and the remote one second, which is the
    // reverse of this method's parameter order, so the arguments are swapped here. Keep the swap
    // in step if either signature changes.
    return new UpdateOrderUseCase(polygonRepository, polygonRepositoryRemote);
  }
}
