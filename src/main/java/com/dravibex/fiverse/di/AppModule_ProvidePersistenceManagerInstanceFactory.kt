/*
 * Creates the PersistenceManager from the application Context through
 * AppModule.providePersistenceManagerInstance. The qualifier metadata records that the Context
 * parameter is the application context.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.utils.PersistenceManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * This class keeps no PersistenceManager; each get asks AppModule again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvidePersistenceManagerInstanceFactory(
    private val contextProvider: Provider<*>,
) : Factory<PersistenceManager> {
    /**
     * A null or non-Context value from the provider makes the cast throw before AppModule is
     * called.
     */
    override fun get(): PersistenceManager = providePersistenceManagerInstance(contextProvider.get()
        as Context)

    public companion object {
        @JvmStatic
        public fun create(contextProvider: Provider<*>):
            AppModule_ProvidePersistenceManagerInstanceFactory =
            AppModule_ProvidePersistenceManagerInstanceFactory(contextProvider)

        // Throws a NullPointerException if AppModule returns null.
        @JvmStatic
        public fun providePersistenceManagerInstance(context: Context): PersistenceManager =
            Preconditions.checkNotNullFromProvides(AppModule.providePersistenceManagerInstance(context))
    }
}
