/*
 * Builds NavigationAuthenticator from a Context provider. get() resolves the provider on every
 * call and casts the result; newInstance skips the provider entirely.
 */
package com.dravibex.fiverse.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationAuthenticator_Factory implements Factory<NavigationAuthenticator> {
  private final Provider contextProvider;

  public NavigationAuthenticator_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationAuthenticator get() {
    // Each call asks the provider again, so whether instances share a Context depends on how that
    // provider is scoped.
    return newInstance((Context) contextProvider.get());
  }

  public static NavigationAuthenticator_Factory create(Provider contextProvider) {
    return new NavigationAuthenticator_Factory(contextProvider);
  }

  public static NavigationAuthenticator newInstance(Context context) {
    return new NavigationAuthenticator(context);
  }
}
