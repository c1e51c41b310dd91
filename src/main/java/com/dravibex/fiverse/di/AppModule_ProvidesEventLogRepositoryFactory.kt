/*
 * Builds an EventLogRepository from an EventLogApiService, the middle link of the event-log chain:
 * Retrofit gives the API service, this factory wraps it in a repository, and the use-case factory
 * consumes that repository.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.EventLogRemoteRepositoryImpl
import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidesEventLogRepositoryFactory(
    private val eventLogApiServiceProvider: Provider<*>
) : Factory<EventLogRepository> {

  override fun get(): EventLogRepository {
    // No instance is cached here; each call asks the provider and the module method again.
    return providesEventLogRepository(eventLogApiServiceProvider.get() as EventLogApiService)
  }

  companion object {
    @JvmStatic
    fun create(
        eventLogApiServiceProvider: Provider<*>): AppModule_ProvidesEventLogRepositoryFactory {
      return AppModule_ProvidesEventLogRepositoryFactory(eventLogApiServiceProvider)
    }

    @JvmStatic
    fun providesEventLogRepository(service: EventLogApiService): EventLogRepository =
        Preconditions.checkNotNullFromProvides(AppModule.providesEventLogRepository(service))
  }
}
