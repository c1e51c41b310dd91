/*
 * Turns the shared Retrofit instance into an OrderApiService by passing it to
 * AppModule.provideOrderApiServiceInstance. This happens either through a factory instance's get
 * or through the static provide method.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_orders.data.OrderApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideOrderApiServiceInstanceFactory(
    private val retrofitProvider: Provider<*>,
) : Factory<OrderApiService> {
    /**
     * Each call fetches Retrofit anew from its provider and asks AppModule for a fresh service;
     * nothing is stored here.
     */
    override fun get(): OrderApiService = provideOrderApiServiceInstance(retrofitProvider.get() as
        Retrofit)

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: Provider<*>):
            AppModule_ProvideOrderApiServiceInstanceFactory =
            AppModule_ProvideOrderApiServiceInstanceFactory(retrofitProvider)

        // checkNotNullFromProvides throws a NullPointerException if AppModule returns null, so
        // callers never receive a null service.
        @JvmStatic
        public fun provideOrderApiServiceInstance(retrofit: Retrofit): OrderApiService =
            Preconditions.checkNotNullFromProvides(AppModule.provideOrderApiServiceInstance(retrofit))
    }
}
