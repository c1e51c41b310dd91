/*
 * Runs the core data state collector for the fragment while the owner is at least started.
 * repeatOnLifecycle cancels it when the owner stops and starts a fresh one on each restart.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectCoreDataStateOnStart(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<ResidentialCoreDataState>,
    fragment: ResidentialBuildingFormFragment
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ResidentialBuildingFormFragmentCoreDataStateCollector(flow, fragment)()
    }
}
