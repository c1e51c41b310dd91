/*
 * Supplies UpdatePlanningApprovalUseCase objects to Dagger, which depend on three collaborators: a
 * HomeRepository, a UserRepository and a PolygonRepositoryRemote from the polygon feature. The
 * three raw providers are stored in that fixed order, and get() reads each one, casts it and
 * passes the results in the same order to newInstance, which calls the constructor.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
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
public final class UpdatePlanningApprovalUseCase_Factory implements Factory<UpdatePlanningApprovalUseCase> {
  private final Provider homeRepositoryProvider;

  private final Provider userRepositoryProvider;

  private final Provider polygonRepositoryRemoteProvider;

  /**
   * All three parameters share type Provider, so only their position tells them apart. A swap compiles
   * and shows up only as a ClassCastException in get().
   */
  public UpdatePlanningApprovalUseCase_Factory(Provider homeRepositoryProvider,
      Provider userRepositoryProvider,
      Provider polygonRepositoryRemoteProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  @Override
  public UpdatePlanningApprovalUseCase get() {
    // Arguments are evaluated left to right, so home, then user, then polygon repository; a
    // ClassCastException on one stops the later providers from being called.
    return newInstance((HomeRepository) homeRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get());
  }

  public static UpdatePlanningApprovalUseCase_Factory create(
      Provider homeRepositoryProvider, Provider userRepositoryProvider,
      Provider polygonRepositoryRemoteProvider) {
    // Passes the providers through in the order received, so a swapped call site here reaches the
    // constructor swapped as well.
    return new UpdatePlanningApprovalUseCase_Factory(homeRepositoryProvider, userRepositoryProvider, polygonRepositoryRemoteProvider);
  }

  public static UpdatePlanningApprovalUseCase newInstance(HomeRepository homeRepository,
      UserRepository userRepository, PolygonRepositoryRemote polygonRepositoryRemote) {
    return new UpdatePlanningApprovalUseCase(homeRepository, userRepository, polygonRepositoryRemote);
  }
}
