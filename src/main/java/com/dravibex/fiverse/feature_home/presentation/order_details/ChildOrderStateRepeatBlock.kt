/*
 * Ties child order state collection to the lifecycle: each time the owner reaches STARTED a fresh
 * ChildOrderStateCollectionBlock runs, and it is cancelled when the owner drops below STARTED.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ChildOrderStateRepeatBlock(
    private val lifecycleOwner:LifecycleOwner,
    private val childOrderStateFlow: Flow<ChildOrderDetailsState>,
    private val fragment: OrderDetailsFragment
) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ChildOrderStateCollectionBlock(childOrderStateFlow, fragment)
        )
    }
}
