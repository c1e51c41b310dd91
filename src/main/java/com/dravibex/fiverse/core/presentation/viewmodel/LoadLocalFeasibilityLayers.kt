/*
 * Draws locally stored feasibility layers on the map. It pairs each feasibility filter found in
 * the view model with its layer transaction and plot function, then passes each pair to
 * processLayer along with the selected layers and the given region entities. Nothing is drawn when
 * the selection is null or empty, when forceRedraw is true, or when the zoom is below the view
 * model's feasibility threshold. Before processing, it stores the current map bounds, scaled by a
 * factor of 1.2, back on the view model.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.feature_map_filters.core.GisFeasibilityLayerFilter
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.MapUtility

suspend fun loadLocalFeasibilityLayers(
    model: FeasibilityLayerSharedViewModel, entities: List<FeasibilityModuleMetaDataEntity>, forceRedraw: Boolean,
) {
    val selectedLayers = model.selectedFeasibilityMapLayers.value ?: return
    if (selectedLayers.isEmpty()) return

    // With forceRedraw set to true this function draws nothing, so a forced redraw has to be
    // handled by the caller.
    if (!forceRedraw && model.zoomLevel >= model.ZOOM_LEVEL_FEASIBILITY) {
        val scaledBounds =
            MapUtility.scaleBounds(model.mapBounds, 1.2)
        model.FEASIBILITY_SCALED_MAP_BOUNDS = scaledBounds

        // Each lookup can return null, and a missing filter just leaves its layer out of the list
        // instead of failing the call.
        val ftthFeasibleLayer =
            model.findFilter(LayerType.FEASIBILITY, EntityType.FTTH_FEASIBLE)
        val fwaFeasibleLayer =
            model.findFilter(LayerType.FEASIBILITY, EntityType.FTTH_FWA)
        val notFeasibleLayer =
            model.findFilter(LayerType.FEASIBILITY, EntityType.NOT_FEASIBLE)

        mutableListOf<Triple<MapLayerItem, LayerTransaction, () -> Unit>>().apply {
            ftthFeasibleLayer?.run {
                add(Triple(this, LayerTransaction.FTTH_FEASIBLE, model::plotFtthFeasible))
            }
            fwaFeasibleLayer?.run {
                add(Triple(this, LayerTransaction.FWA_FEASIBLE, model::plotFwaFeasible))
            }
            notFeasibleLayer?.run {
                add(Triple(this, LayerTransaction.NOT_FEASIBLE, model::plotNotFeasible))
            }
            // The FWA grid layer is always added, so it is still processed even when none of the
            // three feasibility filters is found.
            add(
                Triple(
                    GisFeasibilityLayerFilter.fwaGridLayer,
                    LayerTransaction.FWA_GRID,
                    model::plotFwaGrid
                )
            )
        }.forEach { (layer, layerTransaction, drawFunction) ->
            model.processLayer(
                selectedLayers.toList(),
                regions = entities,
                layer = layer,
                layerType = layerTransaction,
                drawFeaturesOnMap = drawFunction
            )
        }
    }
}
