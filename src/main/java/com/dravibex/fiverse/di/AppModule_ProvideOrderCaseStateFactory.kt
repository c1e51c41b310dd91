/*
 * Supplies the OrderUseCaseStates bundle by handing an OrderRepository to
 * AppModule.provideOrderCaseState. The repository is the only input, so whatever the bundle
 * contains is built from it inside AppModule. The repository is read from its provider only when
 * get runs, not when the factory is created.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetCirclesUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetSelfOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetStatusListUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Holds only the repository provider. No OrderUseCaseStates is kept, even though the Singleton
 * scope metadata describes the binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideOrderCaseStateFactory(
    private val orderRepositoryProvider: Provider<*>,
) : Factory<OrderUseCaseStates> {
    /**
     * The cast assumes the provider yields an OrderRepository; anything else fails here with a
     * cast exception.
     */
    override fun get(): OrderUseCaseStates = provideOrderCaseState(orderRepositoryProvider.get() as
        OrderRepository)

    public companion object {
        @JvmStatic
        public fun create(orderRepositoryProvider: Provider<*>):
            AppModule_ProvideOrderCaseStateFactory =
            AppModule_ProvideOrderCaseStateFactory(orderRepositoryProvider)

        // Static entry point for callers that already hold a repository; the wrapper throws if
        // AppModule returns null.
        @JvmStatic
        public fun provideOrderCaseState(repository: OrderRepository): OrderUseCaseStates =
            Preconditions.checkNotNullFromProvides(AppModule.provideOrderCaseState(repository))
    }
}
