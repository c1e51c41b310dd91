/*
 * Dagger factory that creates an OrderRepositoryImpl around the OrderApiService its provider
 * supplies.
 */
package com.dravibex.fiverse.feature_orders.data.repositoryimpl;

import com.dravibex.fiverse.feature_orders.data.OrderApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
    /**
     * A raw provider, so get casts its result to OrderApiService.
     */
    private final Provider orderApiServiceProvider;

    public OrderRepositoryImpl_Factory(Provider orderApiServiceProvider) {
        this.orderApiServiceProvider = orderApiServiceProvider;
    }

    public static OrderRepositoryImpl_Factory create(Provider orderApiServiceProvider) {
        return new OrderRepositoryImpl_Factory(orderApiServiceProvider);
    }

    /**
     * Static path for callers that already hold a service and need no provider.
     */
    public static OrderRepositoryImpl newInstance(OrderApiService orderApiService) {
        return new OrderRepositoryImpl(orderApiService);
    }

    @Override // javax.inject.Provider
    public OrderRepositoryImpl get() {
        return newInstance((OrderApiService) this.orderApiServiceProvider.get());
    }
}
