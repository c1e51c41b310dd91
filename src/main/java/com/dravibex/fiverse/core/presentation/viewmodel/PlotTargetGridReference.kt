/*
 * Adapts the view model into a MapLayerItem callback that forwards each item to plotTargetGrid.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

private class PlotTargetGridReference(
    private val receiver: FeasibilityLayerSharedViewModel
) : (MapLayerItem) -> Unit {
    override fun invoke(item: MapLayerItem) {
        receiver.plotTargetGrid(item)
    }
}
