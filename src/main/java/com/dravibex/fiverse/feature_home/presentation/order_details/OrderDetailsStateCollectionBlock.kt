/*
 * Collects the view model's order details state into OrderDetailsStateHandler; collectLatest
 * cancels a handler call still running when a newer state arrives.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class OrderDetailsStateCollectionBlock(private val fragment : OrderDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.orderDetailsViewModel.orderDetailsState.collectLatest(OrderDetailsStateHandler(fragment))
    }
}
