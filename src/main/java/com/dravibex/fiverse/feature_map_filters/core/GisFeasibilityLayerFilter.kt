/*
 * Defines one fixed map layer entry for the feasibility FWA grid, setting its icons, title, layer,
 * entity and survey types and hex stroke and fill colours, and leaving the other fields null with
 * auto-select and pin display off.
 */
package com.dravibex.fiverse.feature_map_filters.core

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

object GisFeasibilityLayerFilter {
    /**
     * Built once on first use of the object and shared by all readers.
     */
    val fwaGridLayer = MapLayerItem(
        itemTransaction = 531,
        markerIcon = R.drawable.reached_fwa_category,
        title = "FWA Grid",
        layerType = LayerType.FEASIBILITY,
        entityType = EntityType.FWA_GRID,
        filterIcon = R.drawable.ic_fwa_grid_filter,
        strokeColor = "#CFEF0D",
        polygonColor = "#E97000",
        surveyType = SurveyType.FEASIBILITY, backgroundColor = null, filterIconUrl = null, filterId = null,
        endPoint = null, category = null, zIndex = null, isFilterAutoSelect = false, isPinVisible = false, opacity = null
    )

}
