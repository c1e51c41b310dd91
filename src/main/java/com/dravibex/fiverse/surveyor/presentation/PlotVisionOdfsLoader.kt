/*
 * Turns vision ODFs within the current bounds into icon markers keyed by layer key and sends them
 * to the controller. It then emits surveyor state, with the filter enabled only when at least one
 * marker exists. Failures are logged and stop the update.
 */
package com.dravibex.fiverse.surveyor.presentation


import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotVisionOdfsLoader(item: MapLayerItem) {
    try {
        val odfs = getVisionODFsBasedOnBounds(item.surveyType)?.map { it.odfData } ?: emptyList()
        val markers = mutableMapOf<String, AirtelMarkerOptions>()
        odfs.forEach { odf ->
            val position = MapUtility.parseLatLng(odf.odf_lat_long) ?: return@forEach
            val identifier = MapLayerKeys.buildLayerKey(item, odf.odf_id.toString())
            // Every marker uses the icon resolved from the item's filter id, and a missing filter
            // id is passed as an empty name.
            val drawableId = Utility.getDrawableIdByName(item.filterId.orEmpty())
            val builder = AirtelMarkerOptions.Builder()
            builder.position = position
            builder.icon = BitmapDescriptorFactory.fromResource(drawableId)
            markers[identifier] = builder.build()
        }
        updateDataInController(
            layerItem = item,
            markerOptions = markers
        )
        emitSurveyorState(item, markers.isNotEmpty())
    } catch (e: Exception) {
        Timber.d(e)
    }
}
