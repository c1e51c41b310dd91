package com.dravibex.fiverse.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

/**
 * Each get() creates a new NavigationAuthenticator and caches nothing. The provider's value is
 * cast to Context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationAuthenticator_Factory implements Factory<NavigationAuthenticator> {
  private final a_2 contextProvider;

  public NavigationAuthenticator_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationAuthenticator get() {
    return newInstance((Context) contextProvider.get());
  }

  public static NavigationAuthenticator_Factory create(a_2 contextProvider) {
    return new NavigationAuthenticator_Factory(contextProvider);
  }

  public static NavigationAuthenticator newInstance(Context context) {
    return new NavigationAuthenticator(context);
  }
}
