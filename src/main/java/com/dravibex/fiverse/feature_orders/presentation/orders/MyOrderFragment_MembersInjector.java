/*
 * Fills MyOrderFragment's navigationAuthenticator field. injectMembers asks the stored provider
 * for a value on each call and passes it to the static injectNavigationAuthenticator, which
 * callers that already hold a value can also call directly.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import com.dravibex.fiverse.core.NavigationAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider navigationAuthenticatorProvider;

  public MyOrderFragment_MembersInjector(
      Provider navigationAuthenticatorProvider) {
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
  }

  public static MembersInjector<MyOrderFragment> create(
      Provider navigationAuthenticatorProvider) {
    return new MyOrderFragment_MembersInjector(navigationAuthenticatorProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    // Calls get on every injection, so whether fragments share one authenticator depends on how
    // the provider is scoped.
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_orders.presentation.orders.MyOrderFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(MyOrderFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    // Assigns the field directly, so that field must be visible from this package.
    instance.navigationAuthenticator = navigationAuthenticator;
  }
}
