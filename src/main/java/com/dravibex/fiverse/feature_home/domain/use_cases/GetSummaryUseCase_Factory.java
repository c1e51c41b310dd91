/*
 * Supplies GetSummaryUseCase objects to Dagger, which need both a HomeRepository and a
 * UserRepository. The factory holds one provider for each, and get() reads both, casts them and
 * hands them in that order to newInstance and on to the constructor. create() forwards its two
 * providers to the constructor unchanged.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSummaryUseCase_Factory implements Factory<GetSummaryUseCase> {
  private final Provider homeRepositoryProvider;

  private final Provider userRepositoryProvider;

  /**
   * Order matters. Both parameters share type Provider, so swapping them still compiles, but get() then
   * fails with ClassCastException.
   */
  public GetSummaryUseCase_Factory(Provider homeRepositoryProvider,
      Provider userRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSummaryUseCase get() {
    // Java evaluates arguments left to right, so the home repository is fetched and cast first; if
    // that cast fails, userRepositoryProvider is never called.
    return newInstance((HomeRepository) homeRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static GetSummaryUseCase_Factory create(Provider homeRepositoryProvider,
      Provider userRepositoryProvider) {
    return new GetSummaryUseCase_Factory(homeRepositoryProvider, userRepositoryProvider);
  }

  public static GetSummaryUseCase newInstance(HomeRepository homeRepository,
      UserRepository userRepository) {
    return new GetSummaryUseCase(homeRepository, userRepository);
  }
}
