/*
 * Dagger factory that creates a GetOrdersUseCase from the OrderRepository its provider supplies.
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
public final class GetOrdersUseCase_Factory implements Factory<GetOrdersUseCase> {
    /**
     * A raw provider, so get casts its result to OrderRepository.
     */
    private final Provider orderRepositoryProvider;

    public GetOrdersUseCase_Factory(Provider orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrdersUseCase_Factory create(Provider orderRepositoryProvider) {
        return new GetOrdersUseCase_Factory(orderRepositoryProvider);
    }

    /**
     * Static construction path that skips the provider when a repository is already at hand.
     */
    public static GetOrdersUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrdersUseCase(orderRepository);
    }

    @Override // javax.inject.Provider
    public GetOrdersUseCase get() {
        return newInstance((OrderRepository) this.orderRepositoryProvider.get());
    }
}
