/*
 * Produces the OrderRepository by giving the order API service to
 * AppModule.provideOrderRepository. The service arrives through a provider, so the repository's
 * network dependency is resolved only when get is called.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_orders.data.OrderApiService
import com.dravibex.fiverse.feature_orders.data.repositoryimpl.OrderRepositoryImpl
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideOrderRepositoryFactory(
    private val orderApiServiceProvider: Provider<*>,
) : Factory<OrderRepository> {
    /**
     * A new repository is requested from AppModule on each call. Repeated calls on this factory
     * alone do not share one instance.
     */
    override fun get(): OrderRepository = provideOrderRepository(orderApiServiceProvider.get() as
        OrderApiService)

    public companion object {
        @JvmStatic
        public fun create(orderApiServiceProvider: Provider<*>):
            AppModule_ProvideOrderRepositoryFactory =
            AppModule_ProvideOrderRepositoryFactory(orderApiServiceProvider)

        // Throws a NullPointerException if AppModule yields null instead of a repository.
        @JvmStatic
        public fun provideOrderRepository(service: OrderApiService): OrderRepository =
            Preconditions.checkNotNullFromProvides(AppModule.provideOrderRepository(service))
    }
}
