package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import x8.a_2

/**
 * Singleton scope avoids a new proxy per get() only if whoever holds this factory caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidesEventApiServiceInstanceFactory(
    private val retrofitProvider: a_2<*>
) : Factory<EventLogApiService> {

  override fun get(): EventLogApiService {
    return providesEventApiServiceInstance(retrofitProvider.get() as Retrofit)
  }

  companion object {
    @JvmStatic
    fun create(
        retrofitProvider: a_2<*>): AppModule_ProvidesEventApiServiceInstanceFactory {
      return AppModule_ProvidesEventApiServiceInstanceFactory(retrofitProvider)
    }

    @JvmStatic
    fun providesEventApiServiceInstance(retrofit: Retrofit): EventLogApiService {
      // Retrofit builds a proxy for the interface. It throws IllegalArgumentException if
      // EventLogApiService is not an interface.
      val service = retrofit.create(EventLogApiService::class.java)
      return Preconditions.checkNotNullFromProvides(service)
    }
  }
}
