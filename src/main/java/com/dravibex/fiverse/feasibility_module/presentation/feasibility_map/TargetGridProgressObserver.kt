/*
 * Shows target grid loader messages as toasts, but only when the GIS selection holds a target grid
 * layer of the same category as the emitted data.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.data.model.TargetGridLoaderData
import com.dravibex.fiverse.utils.showFragmentToastMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TargetGridProgressObserver(
    private val fragment: FeasibilityModuleFragment,
) : FlowCollector<TargetGridLoaderData> {
    override suspend fun emit(value: TargetGridLoaderData) {
        // A null selection list counts as disabled, and a selected target grid layer of another
        // category still leaves this false.
        val isTargetGridEnabled =
            fragment.gisLayerSharedViewModel.selectedGisMapLayers.value
                ?.find {
                    it.findLayerTransaction() == LayerTransaction.TARGET_GRID && it.category == value.category
                } != null

        Timber.d("observeTargetGridApiProgressSate: $isTargetGridEnabled : $value")

        value.message?.let {
            if (isTargetGridEnabled) {
                fragment.showFragmentToastMessage(it, false)
            }
        }
    }
}
