package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Rsu
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import app.cache.keys.StringMatcher
import x4.n_2

internal fun plotRsu(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<Rsu>,
) {
    val markers = ArrayList<n_2>()
    // All RSU markers share one colour derived from the layer's filterId.
    val resId = StringMatcher.colorFor(item.filterId, Utility)

    items.forEach { rs ->
        val siteId = rs.key?.let { "Circle Site ID: $it" }
        // Here the circle text comes from state, and siteId from key rather than circleSiteID.
        val circle = rs.state?.let { "Circle: $it" } ?: ""

        markers += n_2().apply {
            w = LatLng(rs.lat, rs.`long`)
            z = d_2.q(resId)
            x = "RSU Information, $circle, $siteId"
        }
    }

    // Emission is asynchronous; the caller gets control back before markers reach the state.
    model.viewModelScope.launch {
        plotRsuState(model, markers)
    }
}
