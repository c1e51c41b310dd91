/*
 * Converts POP microwave records into markers that share one icon from the layer's filter id, then
 * emits them through plotPopMwState inside a coroutine, since that emit is a suspend call.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.PopSubLayer
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions

internal fun plotPopMw(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<PopSubLayer>,
) {
    val markers = ArrayList<MarkerOptions>()
    val resId = Utility.getColor(item.filterId.orEmpty())

    items.forEach { rs ->
        val siteId = rs.circleSiteID?.let { "Circle Site ID: $it" } ?: "MW id: ${rs.id}"
        markers += MarkerOptions().apply {
            position(LatLng(rs.lat, rs.`long`))
            icon(BitmapDescriptorFactory.fromResource(resId))
            // The circle part is inserted only when present, so circle "East" with site ID 12
            // reads "MW Information, Circle: East, Circle Site ID: 12".
            title("MW Information${rs.circle?.let { ", Circle: $it" } ?: ""}, $siteId")
        }
    }

    model.viewModelScope.launch {
        plotPopMwState(model, markers)
    }
}
