/*
 * Supplies a HomeApiService to Dagger by taking a Retrofit instance from its provider and passing
 * it to AppModule.provideHomeApiServiceInstance. The static helper wraps that call so that a null
 * service raises an error at once.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.data.remote.HomeApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideHomeApiServiceInstanceFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<HomeApiService> {
    /**
     * No instance is stored here, so each get() asks the provider for Retrofit and calls the
     * module method anew.
     */
    override fun get(): HomeApiService = provideHomeApiServiceInstance(retrofitProvider.get())

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: Provider<Retrofit>):
                AppModule_ProvideHomeApiServiceInstanceFactory =
            AppModule_ProvideHomeApiServiceInstanceFactory(retrofitProvider)

        @JvmStatic
        public fun provideHomeApiServiceInstance(retrofit: Retrofit): HomeApiService =
            Preconditions.checkNotNullFromProvides(AppModule.provideHomeApiServiceInstance(retrofit))
    }
}
