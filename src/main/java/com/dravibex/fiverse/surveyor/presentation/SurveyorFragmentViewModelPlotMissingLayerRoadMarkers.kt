/*
 * Plots the added-marker layer of a map item from marker forms stored locally for the current
 * order and the item's survey user, with 0 used for a missing order or user ID. Every form with
 * coordinates is parsed from a "lat,lng" string and keyed by layer and marker ID. The collected
 * options go to the controller, and survey state is emitted with whether the map is non-empty.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerRoadMarkersWork(item: MapLayerItem) {
    val markers =
        surveyorLocalServiceRepository.getAddMarkerForms(
            orderID?.toInt() ?: 0,
            getUserID(item.surveyType) ?: 0
        )
    val helper = mapOptionsHelper
    val mapOptions = mutableMapOf<String, AirtelMarkerOptions>()
    // The icon resource is resolved once from the layer's filter ID and reused for every marker.
    val iconColor = Utility.getColorFromUniqueKeyForLayer(item.filterId.orEmpty())
    markers.orEmpty().forEach { marker ->
        marker.latLng?.let { latLng ->
            val parsedLatLng = LatLng(latLng.split(",")[0].toDouble(), latLng.split(",")[1].toDouble())
            val suffix = marker.markerID.toString()
            // Two forms with the same markerID overwrite each other here, leaving one marker.
            val key = MapLayerKeys.buildLayerKey(item, suffix)

            // In unsynced-only mode synced markers are hidden.
            mapOptions[key] = AirtelMarkerOptions.Builder()
                .position(parsedLatLng)
                .visible(!helper.unsyncedOnly || !marker.isSynced)
                .icon(BitmapDescriptorFactory.fromResource(iconColor))
                .build()
        }
    }
    updateDataInController(item, markerOptions = mapOptions)
    // An order with no located markers emits false after the controller receives an empty map.
    emitSurveyorState(item, mapOptions.isNotEmpty())
}
