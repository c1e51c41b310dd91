package com.dravibex.fiverse.feature_home.presentation.order_details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ChildOrderStateCollectionBlock(private val childOrderStateFlow: Flow<ChildOrderDetailsState>,
                                val fragment: OrderDetailsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The state flow never completes, so this suspends until the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        childOrderStateFlow.collect(ChildOrderStateCollector(scope, fragment))
    }
}
