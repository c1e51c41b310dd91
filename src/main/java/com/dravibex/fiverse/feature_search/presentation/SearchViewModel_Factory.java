/*
 * Dagger factory for SearchViewModel that takes four providers: search use-case states, search
 * repository, user repository and the Application. get resolves all four on every call and passes
 * them to newInstance, so each call builds a new view model.
 */
package com.dravibex.fiverse.feature_search.presentation;

import android.app.Application;

import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository;
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider searchUseCaseStatesProvider;

  private final Provider searchRepositoryProvider;

  private final Provider userRepositoryProvider;

  private final Provider applicationProvider;

  @Override
  public SearchViewModel get() {
    // Values are resolved in constructor order (states, search repository, user repository,
    // Application), and each untyped value is cast to its parameter type.
    return newInstance((SearchUseCaseStates) searchUseCaseStatesProvider.get(), (SearchRepository) searchRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (Application) applicationProvider.get());
  }

  public SearchViewModel_Factory(Provider searchUseCaseStatesProvider,
      Provider searchRepositoryProvider, Provider userRepositoryProvider,
      Provider applicationProvider) {
    this.searchUseCaseStatesProvider = searchUseCaseStatesProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the four providers are stored unread until
   * get is called.
   */
  public static SearchViewModel_Factory create(Provider searchUseCaseStatesProvider,
      Provider searchRepositoryProvider, Provider userRepositoryProvider,
      Provider applicationProvider) {
    return new SearchViewModel_Factory(searchUseCaseStatesProvider, searchRepositoryProvider, userRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers entirely.
   */
  public static SearchViewModel newInstance(SearchUseCaseStates searchUseCaseStates,
      SearchRepository searchRepository, UserRepository userRepository, Application application) {
    return new SearchViewModel(searchUseCaseStates, searchRepository, userRepository, application);
  }
}
