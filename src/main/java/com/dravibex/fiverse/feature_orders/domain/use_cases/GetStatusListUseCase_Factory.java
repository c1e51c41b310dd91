/*
 * Dagger factory that creates a GetStatusListUseCase from the OrderRepository its provider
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
public final class GetStatusListUseCase_Factory implements Factory<GetStatusListUseCase> {
    /**
     * A raw provider, so get casts whatever it returns to OrderRepository.
     */
    private final Provider orderRepositoryProvider;

    public GetStatusListUseCase_Factory(Provider orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetStatusListUseCase_Factory create(Provider orderRepositoryProvider) {
        return new GetStatusListUseCase_Factory(orderRepositoryProvider);
    }

    /**
     * Static construction path for callers that already have a repository and need no provider.
     */
    public static GetStatusListUseCase newInstance(OrderRepository orderRepository) {
        return new GetStatusListUseCase(orderRepository);
    }

    @Override // javax.inject.Provider
    public GetStatusListUseCase get() {
        return newInstance((OrderRepository) this.orderRepositoryProvider.get());
    }
}
