package com.dravibex.fiverse.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dependency.DependencyProvider;

/**
 * Builds AppUpdateInterceptor from the ApplicationContext-qualified Context binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppUpdateInterceptor_Factory implements Factory<AppUpdateInterceptor> {
  private final DependencyProvider contextProvider;

  public AppUpdateInterceptor_Factory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateInterceptor get() {
    // Each call builds a new interceptor; a provider yielding a non-Context throws
    // ClassCastException here, not when the factory is constructed.
    return newInstance((Context) contextProvider.get());
  }

  public static AppUpdateInterceptor_Factory create(
      DependencyProvider contextProvider) {
    return new AppUpdateInterceptor_Factory(contextProvider);
  }

  public static AppUpdateInterceptor newInstance(Context context) {
    return new AppUpdateInterceptor(context);
  }
}
