package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSummaryUseCase_Factory implements Factory<GetSummaryUseCase> {
  private final a_2 homeRepositoryProvider;

  private final a_2 userRepositoryProvider;

  /**
   * Order matters. Both parameters share type a_2, so swapping them still compiles, but get() then
   * fails with ClassCastException.
   */
  public GetSummaryUseCase_Factory(a_2 homeRepositoryProvider,
      a_2 userRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Fetches home first, then user, on every call, and returns a new GetSummaryUseCase each time.
   */
  @Override
  public GetSummaryUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static GetSummaryUseCase_Factory create(a_2 homeRepositoryProvider,
      a_2 userRepositoryProvider) {
    return new GetSummaryUseCase_Factory(homeRepositoryProvider, userRepositoryProvider);
  }

  public static GetSummaryUseCase newInstance(HomeRepository homeRepository,
      UserRepository userRepository) {
    return new GetSummaryUseCase(homeRepository, userRepository);
  }
}
