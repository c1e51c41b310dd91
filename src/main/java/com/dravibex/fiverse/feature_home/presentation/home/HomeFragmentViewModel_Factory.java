/*
 * Dagger factory that builds HomeFragmentViewModel from three providers: the user repository, the
 * polygon repository and the home use-case states. create wraps the providers, and each get()
 * pulls one value from every provider and passes them through newInstance. Whether those values
 * are shared between calls depends on the scope of the bindings behind the providers.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider userRepositoryProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider homeUseCaseStatesProvider;

  /**
   * The providers are stored without being read; nothing is resolved until get() runs.
   */
  public HomeFragmentViewModel_Factory(Provider userRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider homeUseCaseStatesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.homeUseCaseStatesProvider = homeUseCaseStatesProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Values are pulled in constructor order, and each result is cast from the raw Provider type,
    // so a provider of the wrong type fails here with ClassCastException.
    return newInstance((UserRepository) userRepositoryProvider.get(), (PolygonRepository) polygonRepositoryProvider.get(), (HomeUseCaseStates) homeUseCaseStatesProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(Provider userRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider homeUseCaseStatesProvider) {
    return new HomeFragmentViewModel_Factory(userRepositoryProvider, polygonRepositoryProvider, homeUseCaseStatesProvider);
  }

  public static HomeFragmentViewModel newInstance(UserRepository userRepository,
      PolygonRepository polygonRepository, HomeUseCaseStates homeUseCaseStates) {
    return new HomeFragmentViewModel(userRepository, polygonRepository, homeUseCaseStates);
  }
}
