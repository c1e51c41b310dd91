/*
 * Supplies the EventLogUseCase, the last step of the event-log chain, by fetching an
 * EventLogRepository from its provider and passing it to AppModule.providesEventLogUseCase.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidesEventLogUseCaseFactory(
    private val eventLogRepositoryProvider: Provider<*>
) : Factory<EventLogUseCase> {

  override fun get(): EventLogUseCase {
    // A provider yielding anything but an EventLogRepository fails the cast with
    // ClassCastException before the module method is called.
    return providesEventLogUseCase(eventLogRepositoryProvider.get() as EventLogRepository)
  }

  companion object {
    @JvmStatic
    fun create(
        eventLogRepositoryProvider: Provider<*>): AppModule_ProvidesEventLogUseCaseFactory {
      return AppModule_ProvidesEventLogUseCaseFactory(eventLogRepositoryProvider)
    }

    @JvmStatic
    fun providesEventLogUseCase(repository: EventLogRepository): EventLogUseCase =
        Preconditions.checkNotNullFromProvides(AppModule.providesEventLogUseCase(repository))
  }
}
