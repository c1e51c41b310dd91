package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects the fragment's state flow while the view lifecycle is at least STARTED. */
internal suspend fun collectStateLaunch(
    owner: LifecycleOwner,
    flow: Flow<ResidentialScreenState>,
    fragment: ResidentialBuildingFormFragment,
) {
    // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it on
    // the next start, so the flow is collected again each time.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStateFlow(flow, fragment)
    }
}
