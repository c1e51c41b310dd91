/*
 * Builds OLT markers keyed by layer key, all sharing one icon resolved from the item's filter id.
 * It then updates the controller and emits surveyor state.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun SurveyorFragmentViewModel.plotVisionOltsLoader(item: MapLayerItem) {
    // A null OLT result returns before any controller update or state emit. Unlike the ODF loader,
    // this function catches nothing, so exceptions reach the caller.
    val olts = getVisionOLTs(item.surveyType)?.map { it.oltData } ?: return
    val markerOptions = mutableMapOf<String, AirtelMarkerOptions>()
    val drawableId = Utility.getDrawableIdByName(item.filterId.orEmpty())
    olts.forEach { olt ->
        val position = MapUtility.parseLatLng(olt.olt_lat_long) ?: return@forEach
        val identifier = MapLayerKeys.buildLayerKey(item, olt.olt_id.toString())
        val builder = AirtelMarkerOptions.Builder()
        builder.position = position
        builder.icon = BitmapDescriptorFactory.fromResource(drawableId)
        markerOptions[identifier] = builder.build()
    }
    updateDataInController(item, markerOptions = markerOptions)
    emitSurveyorState(item, isFilterEnabled = markerOptions.isNotEmpty())
}
