/*
 * Supplies the LogManagerDbSchema to Dagger from an Android Context. get() fetches the context
 * from its provider and passes it to AppModule.provideLogManagerDbDao, and a null result throws.
 */
package com.dravibex.fiverse.di

import android.content.Context
import androidx.room.Room
import com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The qualifier metadata marks the Context input as the one bound under Hilt's ApplicationContext
 * qualifier.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
class AppModule_ProvideLogManagerDbDaoFactory(
    private val contextProvider: Provider<Context>
) : Factory<LogManagerDbSchema> {
    /**
     * Every get() makes a new call to the module method, because this class does not hold the
     * schema.
     */
    override fun get(): LogManagerDbSchema = provideLogManagerDbDao(contextProvider.get())

    public companion object {
        @JvmStatic
        public fun create(contextProvider: Provider<Context>):
                AppModule_ProvideLogManagerDbDaoFactory =
            AppModule_ProvideLogManagerDbDaoFactory(contextProvider)

        @JvmStatic
        public fun provideLogManagerDbDao(context: Context): LogManagerDbSchema =
            Preconditions.checkNotNullFromProvides(AppModule.provideLogManagerDbDao(context))
    }
}
