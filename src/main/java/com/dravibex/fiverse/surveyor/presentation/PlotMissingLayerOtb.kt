/*
 * Builds otb markers from locally stored otb forms for the current order and area. It then passes
 * them to the controller and emits state whose filter flag is set when at least one form had a
 * location. Cast and parse failures are not caught.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerOtbWork(
    layerItem: MapLayerItem,
) {
    val surveyType = layerItem.surveyType

    val otbPoints = mutableMapOf<String, AirtelMarkerOptions>()
    val localDao = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
    // A null order id falls back to 0 and a null user id to area 0. Order text that is not an
    // integer makes toInt throw.
    val otbs = localDao.getOtbForms(
        orderId = (getOrderID() ?: "0").toInt(),
        areaId = getUserID(surveyType) ?: 0,
    )
    val markerColor = Utility.getColorFromUniqueKeyForLayer(layerItem.filterId.orEmpty())
    // Entries without a location are skipped
    otbs.orEmpty().forEach {
        val latLngText = it.latLng ?: return@forEach
        val splitLatLng = latLngText.split(",")
        val latLng = LatLng(splitLatLng[0].toDouble(), splitLatLng[1].toDouble())
        // A repeated otb id produces the same key, so the later form overwrites the earlier
        // marker.
        val layerKey = MapLayerKeys.buildLayerKey(
            layerItem = layerItem,
            entityId = it.otbID.toString()
        )
        otbPoints[layerKey] = AirtelMarkerOptions.Builder().apply {
            position = latLng
            // The flag is read from mapOptionsHelper for each form, not from the view model's
            // isShowUnSyncDataOnly that the fat plotter uses.
            val isShowUnSyncDataOnly = mapOptionsHelper.unsyncedOnly
            val isVisible = !isShowUnSyncDataOnly || !it.isSynced
            visible = isVisible
            icon = BitmapDescriptorFactory.fromResource(markerColor)
        }.build()
    }
    updateDataInController(
        layerItem = layerItem,
        markerOptions = otbPoints
    )
    // This is true even when every marker is hidden, since hidden markers stay in the map.
    val hasMarkers = otbPoints.isNotEmpty()
    emitSurveyorState(
        layerItem = layerItem,
        isFilterEnabled = hasMarkers
    )
}
