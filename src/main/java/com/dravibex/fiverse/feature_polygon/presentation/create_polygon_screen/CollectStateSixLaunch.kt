package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun CreatePolygonFragment.collectStateSixLaunch(
    owner: LifecycleOwner,
    flow: StateFlow<*>
) {
    // repeatOnLifecycle cancels the collection below STARTED, starts it again on return to
    // STARTED, and returns only once the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStateSixItems(flow)
    }
}
