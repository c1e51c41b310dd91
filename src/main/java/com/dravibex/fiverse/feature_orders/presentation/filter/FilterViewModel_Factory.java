/*
 * Dagger factory that builds a FilterViewModel from the OrderUseCaseStates its provider supplies.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
    /**
     * A raw provider, so get casts its result to OrderUseCaseStates before construction.
     */
    private final Provider orderUseCaseStatesProvider;

    public FilterViewModel_Factory(Provider orderUseCaseStatesProvider) {
        this.orderUseCaseStatesProvider = orderUseCaseStatesProvider;
    }

    public static FilterViewModel_Factory create(Provider orderUseCaseStatesProvider) {
        return new FilterViewModel_Factory(orderUseCaseStatesProvider);
    }

    /**
     * Creates the ViewModel directly from a states object the caller already holds.
     */
    public static FilterViewModel newInstance(OrderUseCaseStates orderUseCaseStates) {
        return new FilterViewModel(orderUseCaseStates);
    }

    @Override // javax.inject.Provider
    public FilterViewModel get() {
        return newInstance((OrderUseCaseStates) this.orderUseCaseStatesProvider.get());
    }
}
