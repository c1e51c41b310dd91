/*
 * Dagger factory for GetCircleUseCase, which needs the remote polygon repository and the user
 * repository. create stores the two providers, and get reads both and passes them to newInstance,
 * which calls the constructor with the remote repository first.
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
public final class GetCircleUseCase_Factory implements Factory<GetCircleUseCase> {
  private final Provider polygonRepositoryRemoteProvider;

  private final Provider userRepositoryProvider;

  public GetCircleUseCase_Factory(Provider polygonRepositoryRemoteProvider,
      Provider userRepositoryProvider) {
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetCircleUseCase get() {
    // The providers are raw, so each value is cast here and a binding of another type fails at
    // this point. Every call returns a fresh use case.
    return newInstance(((PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get()), ((UserRepository) userRepositoryProvider.get()));
  }

  public static GetCircleUseCase_Factory create(
      Provider polygonRepositoryRemoteProvider,
      Provider userRepositoryProvider) {
    return new GetCircleUseCase_Factory(polygonRepositoryRemoteProvider, userRepositoryProvider);
  }

  public static GetCircleUseCase newInstance(PolygonRepositoryRemote polygonRepositoryRemote,
      UserRepository userRepository) {
    return new GetCircleUseCase(polygonRepositoryRemote, userRepository);
  }
}
