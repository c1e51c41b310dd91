/*
 * Gets the local PolygonDao from the database schema object by calling
 * AppModule.providePolygonDao. The schema is read from its provider only when get runs.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePolygonDaoFactory(
    private val airtelFtthDbSchemaProvider: Provider<*>,
) : Factory<PolygonDao> {
    /**
     * Expects the same schema type as the permission tracker DAO factory; any other type from the
     * provider fails at the cast.
     */
    override fun get(): PolygonDao = providePolygonDao(airtelFtthDbSchemaProvider.get() as
        AirtelFtthDbSchema)

    public companion object {
        @JvmStatic
        public fun create(airtelFtthDbSchemaProvider: Provider<*>):
            AppModule_ProvidePolygonDaoFactory = AppModule_ProvidePolygonDaoFactory(airtelFtthDbSchemaProvider)

        // Rejects a null DAO from AppModule with a NullPointerException.
        @JvmStatic
        public fun providePolygonDao(schema: AirtelFtthDbSchema): PolygonDao =
            Preconditions.checkNotNullFromProvides(AppModule.providePolygonDao(schema))
    }
}
