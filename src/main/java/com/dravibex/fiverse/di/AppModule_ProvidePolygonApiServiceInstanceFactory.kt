package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import provider.DependencyProvider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePolygonApiServiceInstanceFactory(
    private val retrofitProvider: DependencyProvider,
) : Factory<PolygonApiService> {
    /**
     * Every call fetches Retrofit again and creates a new service proxy.
     */
    override fun get(): PolygonApiService = providePolygonApiServiceInstance(retrofitProvider.get() as
        Retrofit)

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: DependencyProvider):
            AppModule_ProvidePolygonApiServiceInstanceFactory =
            AppModule_ProvidePolygonApiServiceInstanceFactory(retrofitProvider)

        @JvmStatic
        public fun providePolygonApiServiceInstance(retrofit: Retrofit): PolygonApiService {
            // Retrofit throws IllegalArgumentException here if PolygonApiService is not an
            // interface.
            val service: PolygonApiService = retrofit.create(PolygonApiService::class.java)
            // A null service throws here instead of reaching the injection site.
            return Preconditions.checkNotNullFromProvides(service)
        }
    }
}
