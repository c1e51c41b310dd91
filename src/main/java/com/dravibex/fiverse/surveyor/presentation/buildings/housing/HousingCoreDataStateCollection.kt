/*
 * Starts collecting the core data flow in the owner's lifecycle scope and passes each state to a
 * HousingCoreDataStateCollector that rebuilds the fragment's dropdowns.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.collectHousingCoreDataState(
    flow: Flow<HousingCoreDataState>,
    fragment: HousingBuildingFormFragment
) {
    lifecycleScope.launch {
        // Each restart at STARTED collects the flow again, so the adapters are rebuilt.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(HousingCoreDataStateCollector(fragment))
        }
    }
}
