/*
 * Decides whether target-grid entities for one category get plotted and, if so, passes them to
 * processTargetGridLayer with the matching layer filter and the plotTargetGrid callback. It reads
 * the selected map layers and the zoom level held on the view model, and it plots nothing while
 * either rules it out.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

internal suspend fun FeasibilityLayerSharedViewModel.processTargetGridLayers(
    isBoundInside: Boolean,
    category: String,
    entities: List<FeasibilityModuleMetaDataEntity>
) {
    // A null layer selection returns before any logging.
    val layers = selectedFeasibilityMapLayers.value ?: return
    Timber.tag("TargetGridTest")
    Timber.d("Selected feasibility map layers: $layers")
    // Nothing is plotted when no layer is selected, when the bounds are inside, or at any zoom
    // below ZOOM_LEVEL_MIN_TARGET_GRID.
    if (layers.isEmpty() || isBoundInside || zoomLevel < ZOOM_LEVEL_MIN_TARGET_GRID) {
        Timber.tag("TargetGridTest")
        Timber.d("Early return in processTargetGridMetaData: layers.isEmpty()=${layers.isEmpty()}, isBoundInside=$isBoundInside, zoomLevel=$zoomLevel")
        return
    }

    val targetGridFilter = findTargetGridFilter(
        layerType = LayerType.LEAD_COMP,
        entityType = EntityType.TARGET_GRID,
        category = category
    )
    Timber.tag("TargetGridTest")
    Timber.d("targetGridFilter: $targetGridFilter")
    // The list has one entry when a filter is found and none otherwise, so a missing filter skips
    // plotting without an error.
    val layerConfigurations = buildList {
        targetGridFilter?.let {
            add(
                Triple(
                    it, LayerTransaction.TARGET_GRID, ::plotTargetGrid
                )
            )
        }
    }
    Timber.tag("TargetGridTest")
    Timber.d("layerConfigurations: $layerConfigurations")

    layerConfigurations.forEach { (filter, transaction, plotAction) ->
        Timber.tag("TargetGridTest")
        Timber.d("Processing layer: filter=$filter, transaction=$transaction")
        processTargetGridLayer(
            layers.toList(), entities, filter, transaction, plotAction
        )
    }
}
