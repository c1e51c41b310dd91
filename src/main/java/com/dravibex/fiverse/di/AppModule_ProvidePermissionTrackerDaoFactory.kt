/*
 * Obtains the PermissionTrackerDao from the app's database schema object through
 * AppModule.providePermissionTrackerDao. The schema comes through a provider and is fetched only
 * when get runs, so building this factory does not touch the database.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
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
public class AppModule_ProvidePermissionTrackerDaoFactory(
    private val airtelFtthDbSchemaProvider: Provider<*>,
) : Factory<PermissionTrackerDao> {
    /**
     * The schema provider must yield the database schema type. AppModule produces the DAO from it
     * on every call.
     */
    override fun get(): PermissionTrackerDao = providePermissionTrackerDao(airtelFtthDbSchemaProvider.get() as
        AirtelFtthDbSchema)

    public companion object {
        @JvmStatic
        public fun create(airtelFtthDbSchemaProvider: Provider<*>):
            AppModule_ProvidePermissionTrackerDaoFactory =
            AppModule_ProvidePermissionTrackerDaoFactory(airtelFtthDbSchemaProvider)

        // The null check makes a missing DAO fail here as an exception rather than later, at its
        // first use.
        @JvmStatic
        public fun providePermissionTrackerDao(schema: AirtelFtthDbSchema): PermissionTrackerDao =
            Preconditions.checkNotNullFromProvides(AppModule.providePermissionTrackerDao(schema))
    }
}
