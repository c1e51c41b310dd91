/*
 * Supplies EventLogRemoteRepositoryImpl objects to the dependency graph. It holds a provider of
 * EventLogApiService, and each get() pulls a service from that provider and hands it to
 * newInstance. The static create() builds the factory, and newInstance builds a repository from a
 * service the caller already has.
 */
package com.dravibex.fiverse.feature_log_manager.data.repository_impl;

import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventLogRemoteRepositoryImpl_Factory implements Factory<EventLogRemoteRepositoryImpl> {
  private final Provider eventLogApiServiceProvider;

  public EventLogRemoteRepositoryImpl_Factory(Provider eventLogApiServiceProvider) {
    this.eventLogApiServiceProvider = eventLogApiServiceProvider;
  }

  @Override
  public EventLogRemoteRepositoryImpl get() {
    // Nothing is cached here, so each call yields a new repository, and a provider that yields the
    // wrong type fails at the cast.
    return newInstance((EventLogApiService) eventLogApiServiceProvider.get());
  }

  public static EventLogRemoteRepositoryImpl_Factory create(
      Provider eventLogApiServiceProvider) {
    return new EventLogRemoteRepositoryImpl_Factory(eventLogApiServiceProvider);
  }

  public static EventLogRemoteRepositoryImpl newInstance(EventLogApiService eventLogApiService) {
    return new EventLogRemoteRepositoryImpl(eventLogApiService);
  }
}
