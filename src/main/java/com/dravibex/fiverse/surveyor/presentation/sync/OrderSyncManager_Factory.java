/*
 * Supplies OrderSyncManager objects to Dagger. get() takes one WorkManager and one Context from
 * the two providers stored at construction and passes them, in that order, to newInstance, which
 * calls the OrderSyncManager constructor. The qualifier metadata names the application-context
 * qualifier, and the scope metadata is empty. Each get() call therefore builds a new manager.
 */
package com.dravibex.fiverse.surveyor.presentation.sync;

import androidx.work.WorkManager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata
public final class OrderSyncManager_Factory implements Factory<OrderSyncManager> {
  private final Provider workManagerProvider;

  private final Provider contextProvider;

  public OrderSyncManager_Factory(Provider workManagerProvider,
      Provider contextProvider) {
    this.workManagerProvider = workManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderSyncManager get() {
    // The providers are raw, so each value is cast here. A provider that yields another type
    // throws ClassCastException on this line.
    return newInstance((WorkManager) workManagerProvider.get(), (Context) contextProvider.get());
  }

  public static OrderSyncManager_Factory create(Provider workManagerProvider,
      Provider contextProvider) {
    return new OrderSyncManager_Factory(workManagerProvider, contextProvider);
  }

  public static OrderSyncManager newInstance(WorkManager workManager, Context context) {
    return new OrderSyncManager(workManager, context);
  }
}
