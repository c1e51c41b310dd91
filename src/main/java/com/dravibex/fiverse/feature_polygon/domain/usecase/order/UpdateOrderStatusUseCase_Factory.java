/*
 * Dagger factory for UpdateOrderStatusUseCase, taking the remote polygon repository and the user
 * repository. The container keeps the object returned by create and calls get for each request.
 * get resolves both providers in field order and forwards them to newInstance, which passes them
 * to the constructor unchanged and in that order.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOrderStatusUseCase_Factory implements Factory<UpdateOrderStatusUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  private final Provider userRepositoryProvider;

  public UpdateOrderStatusUseCase_Factory(Provider polygonRepositoryRemoteProvider,
      Provider userRepositoryProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateOrderStatusUseCase get() {
    // The raw providers are cast here, so a mismatched binding throws ClassCastException on the
    // first get rather than when the factory is created.
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()), ((UserRepository) userRepositoryProvider.get()));
  }

  public static UpdateOrderStatusUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider,
      Provider userRepositoryProvider) {
    return new UpdateOrderStatusUseCase_Factory(polygonRepositoryRemoteProvider, userRepositoryProvider);
  }

  public static UpdateOrderStatusUseCase newInstance(
      PolygonRepositoryRemote polygonRepositoryRemote, UserRepository userRepository) {
    return new UpdateOrderStatusUseCase(polygonRepositoryRemote, userRepository);
  }
}
