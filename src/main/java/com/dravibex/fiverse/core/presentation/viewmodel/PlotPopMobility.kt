/*
 * Builds one map marker per POP mobility record, all with the icon looked up from the layer's
 * filter id, and passes the list to emitPopMobilityRfs in a coroutine on the view model's scope.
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

internal fun plotPopMobility(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<PopSubLayer>,
) {
    val markers = ArrayList<MarkerOptions>()
    val resId = Utility.getColor(item.filterId.orEmpty())

    items.forEach { rs ->
        val siteId = rs.circleSiteID?.let { "Circle Site ID: $it" } ?: "Pop id: ${rs.id}"
        val circle = rs.circle?.let { "Circle: $it" } ?: ""
        markers += MarkerOptions().apply {
            position(LatLng(rs.lat, rs.`long`))
            icon(BitmapDescriptorFactory.fromResource(resId))
            title("Mobility RFS Information, $circle, $siteId")
        }
    }

    model.viewModelScope.launch {
        model.emitPopMobilityRfs(markers)
    }
}
