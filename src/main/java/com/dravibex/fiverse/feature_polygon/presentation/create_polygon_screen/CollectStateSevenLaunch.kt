package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderUIState
import kotlinx.coroutines.flow.Flow

// Collects the submit order state only while the owner is at least STARTED.
internal suspend fun CreatePolygonFragment.collectStateSevenLaunch(
    owner: LifecycleOwner,
    flow: Flow<SubmitOrderUIState>
) {
    // Each return to STARTED begins a fresh collection of the flow. This call suspends until the
    // owner is destroyed, so code after it waits until then.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStateSevenItems(flow)
    }
}
