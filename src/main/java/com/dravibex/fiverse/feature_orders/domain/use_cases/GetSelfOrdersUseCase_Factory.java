/*
 * Dagger factory that builds a GetSelfOrdersUseCase over the OrderRepository its provider
 * supplies.
 */
package com.dravibex.fiverse.feature_orders.domain.use_cases;

import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSelfOrdersUseCase_Factory implements Factory<GetSelfOrdersUseCase> {
    /**
     * A raw provider, so get casts its result to OrderRepository before passing it on.
     */
    private final Provider orderRepositoryProvider;

    public GetSelfOrdersUseCase_Factory(Provider orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetSelfOrdersUseCase_Factory create(Provider orderRepositoryProvider) {
        return new GetSelfOrdersUseCase_Factory(orderRepositoryProvider);
    }

    /**
     * Builds the use case directly from a repository the caller already holds.
     */
    public static GetSelfOrdersUseCase newInstance(OrderRepository orderRepository) {
        return new GetSelfOrdersUseCase(orderRepository);
    }

    @Override // javax.inject.Provider
    public GetSelfOrdersUseCase get() {
        return newInstance((OrderRepository) this.orderRepositoryProvider.get());
    }
}
