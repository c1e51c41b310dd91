/*
 * Supplies a LogManagerRepository to Dagger. get() obtains a LogDao from its provider and passes
 * it to AppModule.provideLogManagerRepository through the static helper, which throws if the
 * module returns null. This is the last step of a chain in which the schema yields the DAO and the
 * DAO yields the repository.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_log_manager.data.local.LogDao
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.LogManagerRepositoryImpl
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideLogManagerRepositoryFactory(
    private val logDaoProvider: Provider<LogDao>
) : Factory<LogManagerRepository> {
    /**
     * The DAO is resolved only when get() runs, and the module method runs again on every call.
     */
    override fun get(): LogManagerRepository = provideLogManagerRepository(logDaoProvider.get())

    public companion object {
        @JvmStatic
        public fun create(logDaoProvider: Provider<LogDao>):
                AppModule_ProvideLogManagerRepositoryFactory =
            AppModule_ProvideLogManagerRepositoryFactory(logDaoProvider)

        @JvmStatic
        public fun provideLogManagerRepository(logDao: LogDao): LogManagerRepository =
            Preconditions.checkNotNullFromProvides(AppModule.provideLogManagerRepository(logDao))
    }
}
