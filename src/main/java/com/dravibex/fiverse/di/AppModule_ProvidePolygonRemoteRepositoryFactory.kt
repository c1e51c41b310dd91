/*
 * Builds the remote polygon repository from the PolygonApiService through
 * AppModule.providePolygonRemoteRepository. Its output type, PolygonRepositoryRemote, is one of
 * the three types the order details factory casts its inputs to. The service is read from its
 * provider only inside get.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePolygonRemoteRepositoryFactory(
    private val polygonApiServiceProvider: Provider<*>,
) : Factory<PolygonRepositoryRemote> {
    /**
     * Every call fetches the service and requests a new repository from AppModule.
     */
    override fun get(): PolygonRepositoryRemote =
        providePolygonRemoteRepository(polygonApiServiceProvider.get() as PolygonApiService)

    public companion object {
        @JvmStatic
        public fun create(polygonApiServiceProvider: Provider<*>):
            AppModule_ProvidePolygonRemoteRepositoryFactory =
            AppModule_ProvidePolygonRemoteRepositoryFactory(polygonApiServiceProvider)

        // A null result from AppModule is turned into a NullPointerException here.
        @JvmStatic
        public fun providePolygonRemoteRepository(service: PolygonApiService): PolygonRepositoryRemote =
            Preconditions.checkNotNullFromProvides(AppModule.providePolygonRemoteRepository(service))
    }
}
