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

internal fun plotPopMw(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    items: List<PopSubLayer>,
) {
    val markers = ArrayList<n_2>()
    // One colour, taken from filterId, serves every marker of this layer.
    val resId = StringMatcher.colorFor(item.filterId, Utility)

    items.forEach { rs ->
        val siteId = rs.circleSiteID?.let { "Circle Site ID: $it" } ?: "MW id: ${rs.id}"
        markers += n_2().apply {
            w = LatLng(rs.lat, rs.`long`)
            z = d_2.q(resId)
            x = "MW Information, Circle: ${rs.circle}, $siteId"
        }
    }

    // Returns before emitting; the state is sent later on viewModelScope.
    model.viewModelScope.launch {
        plotPopMwState(model, markers)
    }
}
