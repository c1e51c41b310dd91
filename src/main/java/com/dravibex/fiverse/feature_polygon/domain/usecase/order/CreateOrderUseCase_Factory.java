/*
 * Dagger factory that builds CreateOrderUseCase from three providers: the remote polygon
 * repository, the local polygon repository and the user repository. The container calls create
 * once with the providers and then calls get whenever it needs a use case. get pulls one value
 * from each provider and hands them to newInstance, which calls the constructor in that same
 * order.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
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
public final class CreateOrderUseCase_Factory implements Factory<CreateOrderUseCase> {
  /**
   * The providers are held as raw types, so the casts in get are where a wrongly typed binding
   * fails with ClassCastException.
   */
  private final Provider polygonRepositoryRemoteProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider userRepositoryProvider;

  public CreateOrderUseCase_Factory(Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider, Provider userRepositoryProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    // Each call builds a new use case; whether the repositories inside it are shared depends on
    // how their providers are scoped.
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()), ((PolygonRepository) polygonRepositoryProvider.get()), ((UserRepository) userRepositoryProvider.get()));
  }

  public static CreateOrderUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider,
      Provider polygonRepositoryProvider, Provider userRepositoryProvider) {
    return new CreateOrderUseCase_Factory(polygonRepositoryRemoteProvider, polygonRepositoryProvider, userRepositoryProvider);
  }

  public static CreateOrderUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote,
      PolygonRepository polygonRepository, UserRepository userRepository) {
    return new CreateOrderUseCase(polygonRepositoryRemote, polygonRepository, userRepository);
  }
}
