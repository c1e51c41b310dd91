package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

/**
 * Inserts target-grid data into local DB, finds the matching [MapLayerItem],
 * and triggers the map plot — or clears the loading state if the layer is not active.
 * Always returns true once done.
 */
internal suspend fun FeasibilityLayerSharedViewModel.loadTargetGridData(
    response: FeasibilityResponse,
    gridId: String,
): Boolean {
    // This insert completes before the filter lookup and the plot start, because the suspend call
    // returns first.
    insertTargetGridDataToLocalDB(response, categoryId = 647, category = gridId)
    val layerType: MapLayerItem = findTargetGridFilter(
        layerType = LayerType.LEAD_COMP,
        entityType = EntityType.TARGET_GRID,
        entityId = gridId,
    ) ?: return true
    // No selection state yet: nothing to plot or reset
    val isSelected = selectedFeasibilityMapLayers.value
        ?.let { it.isNotEmpty() && it.contains(layerType) } ?: return true
    // An empty selection counts as not selected, so the loader for this grid is cleared rather
    // than plotted.
    if (isSelected) {
        plotTargetGrid(mapGridType = layerType)
    } else {
        updateLoaderData(LayerTransaction.TARGET_GRID, Pair(false, null), gridId)
    }
    return true
}
