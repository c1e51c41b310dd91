/*
 * Converts a Layer response into an unchecked LayerSection, using rank as the id. It returns null
 * when the layer has no filters, and drops filters that do not map to an item.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.model

import com.dravibex.fiverse.surveyor.data.remote.response.Layer
import com.dravibex.fiverse.surveyor.domain.model.toMapLayerItem

fun Layer.toLayerSection(): LayerSection? {
    val filters = filters ?: return null
    val mapLayerItems = filters.mapNotNull { it.toMapLayerItem() }
    return LayerSection(
        label = label,
        id = rank,
        mapLayerItems = mapLayerItems,
        isChecked = false,
    )
}
