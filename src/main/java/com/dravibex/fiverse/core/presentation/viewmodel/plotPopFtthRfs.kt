package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.PopSubLayer
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Builds one marker per POP FTTH RFS record and emits the list as a POP_FTTH_RFS state in
 * popFtthRfsPopMarkerOptions. Each marker's icon comes from the layer's filterId, and its title
 * names the circle and the site. The list is built synchronously, and only the emit runs in
 * viewModelScope.
 */
internal fun GisLayerSharedViewModel.plotPopFtthRfs(
    layerItem: MapLayerItem,
    response: List<PopSubLayer>,
) {
    val markers = ArrayList<MarkerOptions>().apply {
        val layerColor = Utility.getColor(layerItem.filterId.orEmpty())
        val info = "FTTH RFS Information"
        response.forEach {
            // With no circleSiteID, the record id labels the marker, e.g. id 12 gives "RFS id:
            // 12".
            val circleSiteId = it.circleSiteID?.let {
                "Circle Site ID: $it"
            } ?: "RFS id: ${it.id}"
            // An absent circle becomes an empty segment, giving "FTTH RFS Information, , RFS id:
            // 12".
            val circle = it.circle?.let {
                "Circle: $it"
            } ?: ""
            MarkerOptions().apply {
                position(LatLng(it.lat, it.long))
                icon(BitmapDescriptorFactory.fromResource(layerColor))
                title("${info}, ${circle}, ${circleSiteId}")
                add(this)
            }
        }
    }
    // An empty response still emits a state with no markers.
    viewModelScope.launch {
        _surveyorGisState.emit(
            value = GisLayerState(
                transaction = setOf(LayerTransaction.POP_FTTH_RFS),
                popFtthRfsPopMarkerOptions = markers
            )
        )
    }
}
