/*
 * Builds AppUpdateInterceptor objects for Dagger from a single Context provider. get() resolves
 * the context and hands it to newInstance, while create wraps a provider and newInstance builds an
 * interceptor from a context already in hand.
 */
package com.dravibex.fiverse.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppUpdateInterceptor_Factory implements Factory<AppUpdateInterceptor> {
  private final Provider contextProvider;

  public AppUpdateInterceptor_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider again and constructs a new interceptor, because this factory keeps
   * no instance of its own.
   */
  @Override
  public AppUpdateInterceptor get() {
    return newInstance((Context) contextProvider.get());
  }

  public static AppUpdateInterceptor_Factory create(
      Provider contextProvider) {
    return new AppUpdateInterceptor_Factory(contextProvider);
  }

  public static AppUpdateInterceptor newInstance(Context context) {
    return new AppUpdateInterceptor(context);
  }
}
