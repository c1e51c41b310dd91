/*
 * Plots the pole layer of a map item from pole forms stored locally for the item's survey user and
 * the current order. Each pole with a "lat,lng" string becomes a marker keyed by layer and pole
 * number, colored by the layer's filter ID. The finished map goes to the controller, and then
 * survey state is emitted saying whether any marker was built. No exception is caught, so a parse
 * failure stops the call before the controller is updated.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.local.models.getPoleIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerPolesWork(item: MapLayerItem) {
    val poles =
        surveyorLocalServiceRepository.getPoleForms(
            getUserID(item.surveyType).toString(),
            orderID ?: "0"
        )
    // In unsynced-only mode only the poles listed in the unsynced data stay visible.
    val unsyncPoleIds =
        if (isShowUnSyncDataOnly()) unSyncData.poles?.getPoleIds() ?: emptyList() else null
    val markers = mutableMapOf<String, AirtelMarkerOptions>()
    val iconColor = Utility.getColorFromUniqueKeyForLayer(item.filterId.orEmpty())
    poles.orEmpty().forEach { pole ->
        pole.latLng?.let { latLng ->
            val parsedLatLng = LatLng(latLng.split(",")[0].toDouble(), latLng.split(",")[1].toDouble())
            // A null list (normal mode) makes every pole visible, but filtering matches pole.id
            // while the key below uses poleID.
            val isVisible = unsyncPoleIds?.contains(pole.id.toString()) ?: true
            val suffix = pole.poleID.toString()
            // Poles sharing a poleID map to one key, so the last one read wins.
            val key = MapLayerKeys.buildLayerKey(item, suffix)

            markers[key] = AirtelMarkerOptions.Builder()
                .position(parsedLatLng)
                .visible(isVisible)
                .icon(BitmapDescriptorFactory.fromResource(iconColor))
                .build()
        }
    }
    updateDataInController(item, markerOptions = markers)
    emitSurveyorState(item, markers.isNotEmpty())
}
