/*
 * Creates the EventLogApiService from a Retrofit instance drawn from its provider; the result is
 * the type the event log repository factory takes as input.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidesEventApiServiceInstanceFactory(
    private val retrofitProvider: Provider<*>
) : Factory<EventLogApiService> {

  override fun get(): EventLogApiService {
    // Retrofit is resolved each time get() runs; the provider must yield a retrofit2.Retrofit or
    // the cast throws ClassCastException.
    return providesEventApiServiceInstance(retrofitProvider.get() as Retrofit)
  }

  companion object {
    @JvmStatic
    fun create(
        retrofitProvider: Provider<*>): AppModule_ProvidesEventApiServiceInstanceFactory {
      return AppModule_ProvidesEventApiServiceInstanceFactory(retrofitProvider)
    }

    @JvmStatic
    fun providesEventApiServiceInstance(retrofit: Retrofit): EventLogApiService =
        Preconditions.checkNotNullFromProvides(AppModule.providesEventApiServiceInstance(retrofit))
  }
}
