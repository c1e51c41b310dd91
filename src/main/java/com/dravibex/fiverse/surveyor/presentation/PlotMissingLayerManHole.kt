/*
 * Follows the handhole flow over manhole forms. Each form with a location becomes a marker keyed
 * by layer and manhole id. The marker count is logged at error level, and the map goes to the
 * controller before state is emitted. Exceptions are not caught here.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerManHoleWork(
    layerItem: MapLayerItem,
) {

    val surveyType = layerItem.surveyType


    val manHolePoints = mutableMapOf<String, AirtelMarkerOptions>()
    val localDao = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao
    val manHoles = localDao.getManholeForms(
        orderId = (getOrderID() ?: "0").toInt(),
        areaId = getUserID(surveyType) ?: 0,
    )
    // One icon is used for every marker in the layer and is derived from the filter id. A null
    // filter id is passed as empty text.
    val markerColor = Utility.getColorFromUniqueKeyForLayer(layerItem.filterId.orEmpty())
    // Entries without a location are skipped
    manHoles.orEmpty().forEach {
        val latLngText = it.latLng ?: return@forEach
        val splitLatLng = latLngText.split(",")
        val latLng = LatLng(splitLatLng[0].toDouble(), splitLatLng[1].toDouble())
        val layerKey = MapLayerKeys.buildLayerKey(
            layerItem = layerItem,
            entityId = it.manholeID.toString()
        )
        // A repeated manhole id yields the same key, so the later form replaces the earlier
        // marker.
        manHolePoints[layerKey] = AirtelMarkerOptions.Builder().apply {
            position = latLng
            val isShowUnSyncDataOnly = mapOptionsHelper.unsyncedOnly
            // With unsynced-only off, every marker shows. With it on, synced forms are still added
            // but hidden.
            val isVisible = !isShowUnSyncDataOnly || !it.isSynced
            visible = isVisible
            icon = BitmapDescriptorFactory.fromResource(markerColor)

        }.build()
    }

    Timber.e("manHoleMarkers: ${manHolePoints.size}")

    updateDataInController(
        layerItem = layerItem,
        markerOptions = manHolePoints,
    )
    // Hidden markers are counted too, so the filter flag can be true when nothing is visible.
    val hasMarkers = manHolePoints.isNotEmpty()
    emitSurveyorState(
        layerItem = layerItem,
        isFilterEnabled = hasMarkers,
    )

}
