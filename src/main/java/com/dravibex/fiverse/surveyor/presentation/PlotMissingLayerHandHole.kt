/*
 * Reads handhole forms for the current order and survey-type area from the local DAO. Each form
 * with a location becomes a marker keyed by layer and handhole id, and the map goes to the
 * controller before state is emitted. Unlike the fat plotter, nothing here catches exceptions, so
 * a failing cast, id parse or coordinate parse reaches the caller.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerHandHoleWork(
    layerItem: MapLayerItem,
) {
    val surveyType = layerItem.surveyType


    val handholePoints = mutableMapOf<String, AirtelMarkerOptions>()
    // Requires the repository to be the local implementation; any other type makes this cast
    // throw.
    val localDao = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
    // A missing order id becomes 0 and a missing user id becomes area 0. Order text that is not an
    // integer makes toInt throw.
    val handHoles = localDao.getHandholeForms(
        orderId = (getOrderID() ?: "0").toInt(),
        areaId = getUserID(surveyType) ?: 0,
    )
    val markerColor = Utility.getColorFromUniqueKeyForLayer(layerItem.filterId.orEmpty())
    // Entries without a location are skipped
    handHoles.orEmpty().forEach {
        val latLngText = it.latLng ?: return@forEach
        val splitLatLng = latLngText.split(",")
        // Expects "lat,lng" text, so "12.5,77.25" gives LatLng(12.5, 77.25). Text without a comma,
        // or with non-numeric parts, throws.
        val latLng = LatLng(splitLatLng[0].toDouble(), splitLatLng[1].toDouble())
        val layerKey = MapLayerKeys.buildLayerKey(
            layerItem = layerItem,
            entityId = it.handholeID.toString()
        )
        handholePoints[layerKey] = AirtelMarkerOptions.Builder().apply {
            position = latLng
            val isShowUnSyncDataOnly = mapOptionsHelper.unsyncedOnly
            val isVisible = !isShowUnSyncDataOnly || !it.isSynced
            visible = isVisible
            icon = BitmapDescriptorFactory.fromResource(markerColor)
        }.build()
    }
    updateDataInController(
        layerItem = layerItem,
        markerOptions = handholePoints,
    )
    val hasMarkers = handholePoints.isNotEmpty()
    emitSurveyorState(
        layerItem = layerItem,
        isFilterEnabled = hasMarkers,
    )
}
