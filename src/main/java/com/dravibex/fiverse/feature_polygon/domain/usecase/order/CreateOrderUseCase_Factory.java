package com.dravibex.fiverse.feature_polygon.domain.usecase.order;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provider.DependencyProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateOrderUseCase_Factory implements Factory<CreateOrderUseCase> {
  private final DependencyProvider polygonRepositoryRemoteProvider;

  private final DependencyProvider polygonRepositoryProvider;

  private final DependencyProvider userRepositoryProvider;

  public CreateOrderUseCase_Factory(DependencyProvider polygonRepositoryRemoteProvider,
      DependencyProvider polygonRepositoryProvider, DependencyProvider userRepositoryProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    // Providers are queried on each call. A binding of the wrong type fails here with
    // ClassCastException, not when the factory is built.
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()), ((PolygonRepository) polygonRepositoryProvider.get()), ((UserRepository) userRepositoryProvider.get()));
  }

  public static CreateOrderUseCase_Factory create(
      DependencyProvider polygonRepositoryRemoteProvider,
      DependencyProvider polygonRepositoryProvider, DependencyProvider userRepositoryProvider) {
    return new CreateOrderUseCase_Factory(polygonRepositoryRemoteProvider, polygonRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Parameter order matches the CreateOrderUseCase constructor: remote polygon repository, local
   * polygon repository, then user repository.
   */
  public static CreateOrderUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote,
      PolygonRepository polygonRepository, UserRepository userRepository) {
    return new CreateOrderUseCase(polygonRepositoryRemote, polygonRepository, userRepository);
  }
}
