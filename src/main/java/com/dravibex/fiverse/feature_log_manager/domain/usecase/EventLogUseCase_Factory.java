/*
 * Produces EventLogUseCase instances. A provider of EventLogRepository is kept, and each get()
 * fetches a repository from it and passes it to newInstance. create() wraps a provider in a new
 * factory, while newInstance builds the use case directly from a given repository.
 */
package com.dravibex.fiverse.feature_log_manager.domain.usecase;

import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository;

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
public final class EventLogUseCase_Factory implements Factory<EventLogUseCase> {
  private final Provider eventLogRepositoryProvider;

  public EventLogUseCase_Factory(Provider eventLogRepositoryProvider) {
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
  }

  @Override
  public EventLogUseCase get() {
    // No instance is kept between calls, so whether the repository is shared depends only on what
    // the provider returns.
    return newInstance((EventLogRepository) eventLogRepositoryProvider.get());
  }

  public static EventLogUseCase_Factory create(
      Provider eventLogRepositoryProvider) {
    return new EventLogUseCase_Factory(eventLogRepositoryProvider);
  }

  public static EventLogUseCase newInstance(EventLogRepository eventLogRepository) {
    return new EventLogUseCase(eventLogRepository);
  }
}
