package com.dravibex.fiverse.feature_home.presentation.order_details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ChildOrderStateCollectionBlock(private val childOrderStateFlow: StateFlow<ChildOrderDetailsState>,
                                val fragment: OrderDetailsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * A StateFlow never completes, so this suspends until the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        childOrderStateFlow.collect(ChildOrderStateCollector(scope, fragment))
    }
}
