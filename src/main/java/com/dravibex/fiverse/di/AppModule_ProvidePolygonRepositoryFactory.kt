/*
 * Builds the local PolygonRepository from the PolygonDao through
 * AppModule.providePolygonRepository. It is separate from the remote polygon repository, which is
 * built from the API service.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Holds only the DAO provider. The Singleton scope metadata describes the binding, but this class
 * stores no repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePolygonRepositoryFactory(
    private val polygonDaoProvider: Provider<*>,
) : Factory<PolygonRepository> {
    /**
     * The cast fails if the provider supplies anything but a PolygonDao; otherwise a fresh
     * repository is requested.
     */
    override fun get(): PolygonRepository = providePolygonRepository(polygonDaoProvider.get() as
        PolygonDao)

    public companion object {
        @JvmStatic
        public fun create(polygonDaoProvider: Provider<*>):
            AppModule_ProvidePolygonRepositoryFactory =
            AppModule_ProvidePolygonRepositoryFactory(polygonDaoProvider)

        // Static path for callers that already hold a DAO; a null result throws.
        @JvmStatic
        public fun providePolygonRepository(dao: PolygonDao): PolygonRepository =
            Preconditions.checkNotNullFromProvides(AppModule.providePolygonRepository(dao))
    }
}
