/*
 * Creates the PolygonApiService from the shared Retrofit instance through
 * AppModule.providePolygonApiServiceInstance. It takes the same Retrofit input as the order API
 * service factory.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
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
public class AppModule_ProvidePolygonApiServiceInstanceFactory(
    private val retrofitProvider: Provider<*>,
) : Factory<PolygonApiService> {
    /**
     * Retrofit is fetched on every call and a new service is requested each time; this class does
     * no caching.
     */
    override fun get(): PolygonApiService = providePolygonApiServiceInstance(retrofitProvider.get() as
        Retrofit)

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: Provider<*>):
            AppModule_ProvidePolygonApiServiceInstanceFactory =
            AppModule_ProvidePolygonApiServiceInstanceFactory(retrofitProvider)

        // The null check turns a missing service into an immediate NullPointerException.
        @JvmStatic
        public fun providePolygonApiServiceInstance(retrofit: Retrofit): PolygonApiService =
            Preconditions.checkNotNullFromProvides(AppModule.providePolygonApiServiceInstance(retrofit))
    }
}
