/*
 * Creates CircleKMLManager objects from three providers: a Context, a UserRepository and a
 * PolygonUseCaseState. Each get() resolves all three and passes them to newInstance in field
 * order. create wraps providers into a factory, and newInstance builds the manager from values
 * already resolved. Unlike the interceptor factories, its qualifier metadata is empty, so the
 * Context here carries no qualifier.
 */
package com.dravibex.fiverse.network;

import android.content.Context;

import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CircleKMLManager_Factory implements Factory<CircleKMLManager> {
  private final Provider contextProvider;

  private final Provider userRepositoryProvider;

  private final Provider polygonUseCaseStateProvider;

  public CircleKMLManager_Factory(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider polygonUseCaseStateProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.polygonUseCaseStateProvider = polygonUseCaseStateProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the context is fetched first, then the
   * repository, then the state. If any provider throws, the manager is never built and the later
   * providers are not queried.
   */
  @Override
  public CircleKMLManager get() {
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get(),
        (PolygonUseCaseState) polygonUseCaseStateProvider.get());
  }

  public static CircleKMLManager_Factory create(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider polygonUseCaseStateProvider) {
    return new CircleKMLManager_Factory(contextProvider, userRepositoryProvider, polygonUseCaseStateProvider);
  }

  public static CircleKMLManager newInstance(Context context, UserRepository userRepository,
      PolygonUseCaseState polygonUseCaseState) {
    return new CircleKMLManager(context, userRepository, polygonUseCaseState);
  }
}
