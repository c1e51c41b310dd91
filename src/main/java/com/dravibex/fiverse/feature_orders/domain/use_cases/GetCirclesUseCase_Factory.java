/*
 * Dagger factory that builds a GetCirclesUseCase over the OrderRepository its provider supplies.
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
public final class GetCirclesUseCase_Factory implements Factory<GetCirclesUseCase> {
    /**
     * A raw provider, so get casts its result to OrderRepository before construction.
     */
    private final Provider orderRepositoryProvider;

    public GetCirclesUseCase_Factory(Provider orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetCirclesUseCase_Factory create(Provider orderRepositoryProvider) {
        return new GetCirclesUseCase_Factory(orderRepositoryProvider);
    }

    /**
     * Constructs the use case directly from a repository the caller already has.
     */
    public static GetCirclesUseCase newInstance(OrderRepository orderRepository) {
        return new GetCirclesUseCase(orderRepository);
    }

    @Override // javax.inject.Provider
    public GetCirclesUseCase get() {
        return newInstance((OrderRepository) this.orderRepositoryProvider.get());
    }
}
