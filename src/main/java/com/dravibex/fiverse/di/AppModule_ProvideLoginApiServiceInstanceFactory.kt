/*
 * Supplies a LoginApiService to Dagger by taking Retrofit from its provider and passing it to
 * AppModule.provideLoginApiServiceInstance. The static helper turns a null service into an
 * immediate NullPointerException.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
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
class AppModule_ProvideLoginApiServiceInstanceFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<LoginApiService> {
    /**
     * Nothing is cached here, so each call reads the provider and runs the module method again.
     */
    override fun get(): LoginApiService = provideLoginApiServiceInstance(retrofitProvider.get())

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: Provider<Retrofit>):
                AppModule_ProvideLoginApiServiceInstanceFactory =
            AppModule_ProvideLoginApiServiceInstanceFactory(retrofitProvider)

        @JvmStatic
        public fun provideLoginApiServiceInstance(retrofit: Retrofit): LoginApiService =
            Preconditions.checkNotNullFromProvides(AppModule.provideLoginApiServiceInstance(retrofit))
    }
}
