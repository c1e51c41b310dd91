/*
 * Supplies a HomeRepository to Dagger. get() obtains a HomeApiService from its provider and passes
 * it to AppModule.provideHomeRepository through the static helper. The service therefore has to be
 * resolvable before the repository can be built, and the factory holds only the provider, not a
 * repository.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService
import com.dravibex.fiverse.feature_home.data.repositoryimpl.HomeRepositoryImpl
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideHomeRepositoryFactory(
    private val homeApiServiceProvider: Provider<HomeApiService>
) : Factory<HomeRepository> {
    override fun get(): HomeRepository = provideHomeRepository(homeApiServiceProvider.get())

    public companion object {
        @JvmStatic
        public fun create(homeApiServiceProvider: Provider<HomeApiService>):
                AppModule_ProvideHomeRepositoryFactory =
            AppModule_ProvideHomeRepositoryFactory(homeApiServiceProvider)

        // Throws a NullPointerException if the module returns null, because the return type is
        // non-null.
        @JvmStatic
        public fun provideHomeRepository(homeApiService: HomeApiService): HomeRepository =
            Preconditions.checkNotNullFromProvides(AppModule.provideHomeRepository(homeApiService))
    }
}
