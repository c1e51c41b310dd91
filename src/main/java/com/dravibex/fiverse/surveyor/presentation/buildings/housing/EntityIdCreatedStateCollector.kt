/*
 * Ties the running of the entity-creation block, built from the given state and fragment, to the
 * owner's lifecycle.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import I9.u0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the entity creation state while the owner is at least started.
 */
internal class EntityIdCreatedStateCollector(
    private val owner: LifecycleOwner,
    private val state: u0_2<*>,
    private val fragment: HousingBuildingFormFragment
) {
    /**
     * Declared as a CoroutineScope extension, so it must be called inside a scope. It suspends
     * until the owner is destroyed, and it cancels the block below STARTED and restarts it on
     * return.
     */
    suspend fun CoroutineScope.collect() {
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            EntityIdCreatedBlock(
                state = state,
                fragment = fragment
            )
        )
    }
}
