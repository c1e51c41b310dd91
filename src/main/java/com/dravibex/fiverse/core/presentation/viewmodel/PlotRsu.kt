/*
 * Builds one marker per RSU record with the layer's filter-id icon and emits the list through
 * plotRsuState; an empty input still emits an empty marker list.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Rsu
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions

internal fun plotRsu(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<Rsu>,
) {
    val markers = ArrayList<MarkerOptions>()
    val resId = Utility.getColor(item.filterId.orEmpty())

    items.forEach { rs ->
        val siteId = rs.key?.let { "Circle Site ID: $it" } ?: ""
        val circle = rs.state?.let { "Circle: $it" } ?: ""

        markers += MarkerOptions().apply {
            position(LatLng(rs.lat, rs.`long`))
            icon(BitmapDescriptorFactory.fromResource(resId))
            title("RSU Information, $circle, $siteId")
        }
    }

    model.viewModelScope.launch {
        plotRsuState(model, markers)
    }
}
