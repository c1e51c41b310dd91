package com.dravibex.fiverse.feature_map_filters.core

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

/**
 * One shared FWA grid layer definition of feasibility type, so every caller sees the same
 * instance.
 */
object GisFeasibilityLayerFilter {
    val fwaGridLayer = MapLayerItem(
        layerId = 531,
        mapType = R.drawable.reached_fwa_category,
        layerName = "FWA Grid",
        layerType = LayerType.FEASIBILITY,
        entityType = EntityType.FWA_GRID,
        icFilter = R.drawable.ic_fwa_grid_filter,
        entityColor = "#CFEF0D",
        entityFillColor = "#E97000"
    )

}
