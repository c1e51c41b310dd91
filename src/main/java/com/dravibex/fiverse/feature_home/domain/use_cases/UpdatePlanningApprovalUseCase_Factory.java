package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePlanningApprovalUseCase_Factory implements Factory<UpdatePlanningApprovalUseCase> {
  private final a_2 homeRepositoryProvider;

  private final a_2 userRepositoryProvider;

  private final a_2 polygonRepositoryRemoteProvider;

  /**
   * All three parameters share type a_2, so only their position tells them apart. A swap compiles
   * and shows up only as a ClassCastException in get().
   */
  public UpdatePlanningApprovalUseCase_Factory(a_2 homeRepositoryProvider,
      a_2 userRepositoryProvider,
      a_2 polygonRepositoryRemoteProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.polygonRepositoryRemoteProvider = polygonRepositoryRemoteProvider;
  }

  /**
   * Each call fetches the home, user and polygon-remote dependencies in that order and builds a
   * new UpdatePlanningApprovalUseCase.
   */
  @Override
  public UpdatePlanningApprovalUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (PolygonRepositoryRemote) polygonRepositoryRemoteProvider.get());
  }

  /**
   * Follows the same order rule as the constructor: home, then user, then polygon remote.
   */
  public static UpdatePlanningApprovalUseCase_Factory create(
      a_2 homeRepositoryProvider, a_2 userRepositoryProvider,
      a_2 polygonRepositoryRemoteProvider) {
    return new UpdatePlanningApprovalUseCase_Factory(homeRepositoryProvider, userRepositoryProvider, polygonRepositoryRemoteProvider);
  }

  public static UpdatePlanningApprovalUseCase newInstance(HomeRepository homeRepository,
      UserRepository userRepository, PolygonRepositoryRemote polygonRepositoryRemote) {
    return new UpdatePlanningApprovalUseCase(homeRepository, userRepository, polygonRepositoryRemote);
  }
}
