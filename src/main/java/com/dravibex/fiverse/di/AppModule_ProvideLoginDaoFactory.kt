/*
 * Supplies the UserDao to Dagger. get() fetches the database schema object from its provider and
 * passes it to AppModule.provideLoginDao through the static helper, which throws a
 * NullPointerException on a null DAO.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.data.local.UserDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideLoginDaoFactory(
    private val airtelFtthDbSchemaProvider: Provider<AirtelFtthDbSchema>
) : Factory<UserDao> {
    /**
     * The schema is requested on each get() and a new module call follows, because the factory
     * stores no DAO.
     */
    override fun get(): UserDao = provideLoginDao(airtelFtthDbSchemaProvider.get())

    public companion object {
        @JvmStatic
        public fun create(airtelFtthDbSchemaProvider: Provider<AirtelFtthDbSchema>):
                AppModule_ProvideLoginDaoFactory =
            AppModule_ProvideLoginDaoFactory(airtelFtthDbSchemaProvider)

        @JvmStatic
        public fun provideLoginDao(airtelFtthDbSchema: AirtelFtthDbSchema): UserDao =
            Preconditions.checkNotNullFromProvides(AppModule.provideLoginDao(airtelFtthDbSchema))
    }
}
