/*
 * Supplies the LogDao to Dagger. get() takes the LogManagerDbSchema from its provider and asks
 * AppModule.provideLogManagerDao for the DAO, and the static helper rejects a null result. The DAO
 * therefore depends on the schema object being available first.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.data.local.LogDao
import com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideLogManagerDaoFactory(
    private val logManagerDbSchemaProvider: Provider<LogManagerDbSchema>
) : Factory<LogDao> {
    override fun get(): LogDao = provideLogManagerDao(logManagerDbSchemaProvider.get())

    public companion object {
        @JvmStatic
        public fun create(logManagerDbSchemaProvider: Provider<LogManagerDbSchema>):
                AppModule_ProvideLogManagerDaoFactory =
            AppModule_ProvideLogManagerDaoFactory(logManagerDbSchemaProvider)

        // Can be called directly with a schema instance, without the provider, by code that
        // already holds one.
        @JvmStatic
        public fun provideLogManagerDao(logManagerDbSchema: LogManagerDbSchema): LogDao =
            Preconditions.checkNotNullFromProvides(AppModule.provideLogManagerDao(logManagerDbSchema))
    }
}
