package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.PopSubLayer
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import app.cache.keys.StringMatcher
import x4.n_2

/**
 * Builds one marker per item, then emits the whole list; an empty items list still emits an empty
 * marker list.
 */
internal fun plotPopMobility(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<PopSubLayer>,
) {
    val markers = ArrayList<n_2>()
    // The colour is resolved once from the layer's filterId and shared by every marker.
    val resId = StringMatcher.colorFor(item.filterId, Utility)

    items.forEach { rs ->
        val siteId = rs.circleSiteID?.let { "Circle Site ID: $it" } ?: "Pop id: ${rs.id}"
        val circle = rs.circle?.let { "Circle: $it" } ?: ""
        markers += n_2().apply {
            w = LatLng(rs.lat, rs.`long`)
            z = d_2.q(resId)
            x = "Mobility RFS Information, $circle, $siteId"
        }
    }

    // Emission runs in a coroutine, so this function returns before the state is sent.
    model.viewModelScope.launch {
        plotPopMobilityState(model, markers)
    }
}
