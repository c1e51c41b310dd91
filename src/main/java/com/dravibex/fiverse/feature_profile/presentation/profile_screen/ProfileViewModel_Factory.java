/*
 * Dagger factory that builds a ProfileViewModel from three providers: user repository, polygon
 * repository and login use-case states. get asks each provider for a value on every call and
 * passes the values to newInstance, so each call yields a new view model.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The providers are untyped, so each value is cast to the matching constructor parameter type
   * when get runs.
   */
  private final Provider userRepositoryProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider loginUseCasesStatesProvider;

  @Override
  public ProfileViewModel get() {
    // Provider order matches the constructor: user repository first, then polygon repository, then
    // login states.
    return newInstance((UserRepository) userRepositoryProvider.get(), (PolygonRepository) polygonRepositoryProvider.get(), (LoginUseCasesStates) loginUseCasesStatesProvider.get());
  }

  public ProfileViewModel_Factory(Provider userRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider loginUseCasesStatesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.loginUseCasesStatesProvider = loginUseCasesStatesProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the providers are only stored here and are
   * not read until get is called.
   */
  public static ProfileViewModel_Factory create(Provider userRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider loginUseCasesStatesProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, polygonRepositoryProvider, loginUseCasesStatesProvider);
  }

  /**
   * Builds the view model directly from ready values with no providers involved; get delegates
   * here after resolving each provider.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      PolygonRepository polygonRepository, LoginUseCasesStates loginUseCasesStates) {
    return new ProfileViewModel(userRepository, polygonRepository, loginUseCasesStates);
  }
}
