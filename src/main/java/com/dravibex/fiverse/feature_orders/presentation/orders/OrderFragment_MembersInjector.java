/*
 * Sets OrderFragment's navigationAuthenticator field. injectMembers takes a fresh value from the
 * provider each time and forwards it to the static injectNavigationAuthenticator, which can also
 * be called with a value already in hand.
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
public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider navigationAuthenticatorProvider;

  public OrderFragment_MembersInjector(Provider navigationAuthenticatorProvider) {
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider navigationAuthenticatorProvider) {
    return new OrderFragment_MembersInjector(navigationAuthenticatorProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A new get per injection means instance sharing is decided by the provider's scope, not here.
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(OrderFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    // Writes the field directly, so the field must be visible from this package.
    instance.navigationAuthenticator = navigationAuthenticator;
  }
}
