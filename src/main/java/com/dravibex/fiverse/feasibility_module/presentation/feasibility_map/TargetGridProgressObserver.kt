package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feasibility_module.data.model.TargetGridLoaderData
import com.dravibex.fiverse.utils.showFragmentToastMessage
import app.flow.FlowEmitter
import logging.Logger

class TargetGridProgressObserver(
    private val fragment: FeasibilityModuleFragment,
) : FlowEmitter<TargetGridLoaderData> {
    override suspend fun emit(value: TargetGridLoaderData) {
        // Enabled only if a selected GIS layer is TARGET_GRID with this update's category. A null
        // from d() counts as disabled.
        val isTargetGridEnabled =
            fragment.gisLayerSharedViewModel.selectedGisMapLayers.d()
                ?.find {
                    it.findLayerTransaction() == LayerTransaction.TARGET_GRID && it.category == value.category
                } != null

        Logger.log("observeTargetGridApiProgressSate: $isTargetGridEnabled : $value")

        // Only the message is used here, and it toasts only for an enabled category.
        value.message?.let {
            if (isTargetGridEnabled) {
                fragment.showFragmentToastMessage(it, false)
            }
        }
    }
}
