/*
 * Performs field injection for OrderDetailsFragment. Each injectMembers call pulls a
 * NavigationAuthenticator from the provider and writes it into the fragment's
 * navigationAuthenticator field.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import com.dravibex.fiverse.core.NavigationAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  /**
   * Raw Provider type: its result is cast to NavigationAuthenticator in injectMembers, so a
   * binding of the wrong type fails there with ClassCastException.
   */
  private final Provider navigationAuthenticatorProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider navigationAuthenticatorProvider) {
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider navigationAuthenticatorProvider) {
    return new OrderDetailsFragment_MembersInjector(navigationAuthenticatorProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(OrderDetailsFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    // This is a direct field write, so the field in OrderDetailsFragment cannot be private.
    instance.navigationAuthenticator = navigationAuthenticator;
  }
}
