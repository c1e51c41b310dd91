/*
 * Dagger members injector that fills two fields of a HomeFragment: the log manager repository and
 * the navigation authenticator. create wraps the two providers. injectMembers pulls one value from
 * each provider and hands it to a static setter that writes the field directly, which needs both
 * fields to be visible within this package.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider logManagerRepositoryProvider;

  private final Provider navigationAuthenticatorProvider;

  public HomeFragment_MembersInjector(Provider logManagerRepositoryProvider,
      Provider navigationAuthenticatorProvider) {
    this.logManagerRepositoryProvider = logManagerRepositoryProvider;
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider logManagerRepositoryProvider,
      Provider navigationAuthenticatorProvider) {
    return new HomeFragment_MembersInjector(logManagerRepositoryProvider, navigationAuthenticatorProvider);
  }

  /**
   * The log manager is set first, then the navigation authenticator; each call pulls a new value
   * from its provider, so sharing depends on the binding's scope.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectLogManagerRepository(instance, (LogManagerRepository) logManagerRepositoryProvider.get());
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
  }

  /**
   * Static and public, so it can set the field without an injector instance; the annotation
   * records which field it writes.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.feature_home.presentation.home.HomeFragment.logManagerRepository")
  public static void injectLogManagerRepository(HomeFragment instance,
      LogManagerRepository logManagerRepository) {
    instance.logManagerRepository = logManagerRepository;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_home.presentation.home.HomeFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(HomeFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    instance.navigationAuthenticator = navigationAuthenticator;
  }
}
