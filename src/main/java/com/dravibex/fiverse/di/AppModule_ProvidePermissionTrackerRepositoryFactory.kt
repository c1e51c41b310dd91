/*
 * Wraps a PermissionTrackerDao in a PermissionTrackerRepository through
 * AppModule.providePermissionTrackerRepository. Its input is the type that the permission tracker
 * DAO factory produces, so the two form a chain from schema to DAO to repository. Each link reads
 * its input only inside get.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
import com.dravibex.fiverse.feature_permission_tracker.data.repository.PermissionTrackerRepositoryImpl
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Keeps only the DAO provider, not a DAO, so each get receives whatever instance that provider
 * currently returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePermissionTrackerRepositoryFactory(
    private val permissionTrackerDaoProvider: Provider<*>,
) : Factory<PermissionTrackerRepository> {
    /**
     * The field is Provider<*>, so this cast is unchecked at compile time; a value that is not a
     * PermissionTrackerDao throws here.
     */
    override fun get(): PermissionTrackerRepository =
        providePermissionTrackerRepository(permissionTrackerDaoProvider.get() as PermissionTrackerDao)

    public companion object {
        @JvmStatic
        public fun create(permissionTrackerDaoProvider: Provider<*>):
            AppModule_ProvidePermissionTrackerRepositoryFactory =
            AppModule_ProvidePermissionTrackerRepositoryFactory(permissionTrackerDaoProvider)

        // Callers that already hold a DAO can skip the factory; a null result is still rejected.
        @JvmStatic
        public fun providePermissionTrackerRepository(dao: PermissionTrackerDao):
            PermissionTrackerRepository =
            Preconditions.checkNotNullFromProvides(AppModule.providePermissionTrackerRepository(dao))
    }
}
