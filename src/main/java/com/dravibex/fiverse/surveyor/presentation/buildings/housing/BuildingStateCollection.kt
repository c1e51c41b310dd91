/*
 * Starts collecting the nullable building flow in the owner's lifecycle scope and hands each value
 * to a new BuildingStateCollector that fills the fragment's form.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.collectBuildingState(
    flow: Flow<HousingBuilding?>,
    fragment: HousingBuildingFormFragment
) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts with a fresh collector each time the
        // owner returns to STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(BuildingStateCollector(fragment))
        }
    }
}
