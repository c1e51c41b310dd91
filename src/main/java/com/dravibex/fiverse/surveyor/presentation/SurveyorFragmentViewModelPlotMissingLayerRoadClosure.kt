/*
 * Plots the road closure layer of a map item from road closures stored locally for the current
 * order and the item's survey user. A null order or user ID falls back to 0. Each closure with a
 * "lat,lng" string becomes one marker colored by the layer's filter ID. The markers are passed to
 * the controller, and survey state then reports whether any were built.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerRoadClosureWork(item: MapLayerItem) {
    val roadClosures =
        surveyorLocalServiceRepository.getRoadClosures(
            orderID?.toInt() ?: 0,
            getUserID(item.surveyType) ?: 0
        )
    val helper = mapOptionsHelper
    val mapOptions = mutableMapOf<String, AirtelMarkerOptions>()
    // A null filterId becomes an empty key, so every marker in this layer shares one icon.
    val iconColor = Utility.getColorFromUniqueKeyForLayer(item.filterId.orEmpty())
    roadClosures.orEmpty().forEach { roadClosure ->
        roadClosure.latLng?.let { latLng ->
            val parsedLatLng = LatLng(latLng.split(",")[0].toDouble(), latLng.split(",")[1].toDouble())
            val suffix = roadClosure.roadClosureID.toString()
            // Closures with equal roadClosureID collide on this key, keeping the later entry.
            val key = MapLayerKeys.buildLayerKey(item, suffix)

            // In unsynced-only mode synced road closures are hidden.
            mapOptions[key] = AirtelMarkerOptions.Builder()
                .position(parsedLatLng)
                .visible(!helper.unsyncedOnly || !roadClosure.isSynced)
                .icon(BitmapDescriptorFactory.fromResource(iconColor))
                .build()
        }
    }
    updateDataInController(item, markerOptions = mapOptions)
    emitSurveyorState(item, mapOptions.isNotEmpty())
}
