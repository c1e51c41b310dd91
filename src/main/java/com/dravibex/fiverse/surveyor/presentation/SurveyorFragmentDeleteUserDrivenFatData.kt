/*
 * Removes the selected FAT marker, its linked marker and its form details, then branches on the
 * vision FAT's source. With the vision-planning filter on and a vision-layer source, it resets the
 * vision FAT and re-draws its stored marker; otherwise it deletes the vision FAT box for id l.
 */
package com.dravibex.fiverse.surveyor.presentation

import timber.log.Timber
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.utils.toMarkerOptions
import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deleteUserDrivenFatData(ref: Ref.ObjectRef<Int?>, l: Long) {
    removeMapItem(mapLayerController.fatItems, selectedMapObjID)
    val type = AddNwLayerType.MISSING_ROAD
    // Sets the caller's shared reference to 3 before any later step can return.
    ref.element = 3

    deleteLinkedMarker(l)
    viewModel.deleteFatFormDetails(l)

    // Read after the deletes above; if no vision FAT comes back, source is null and the else
    // branch deletes the box.
    val visionFat = viewModel.getVisionFatByID(l) as VisionFat?
    val source = visionFat?.fatData?.source
    Timber.d("""Fat deleted source: $source""")

    val isVisionFilterSelected = viewModel.selectedMapLayers.value?.any {
        it.filterId == MapDrawablesType.FAT_VISION_PLANNING.typeName
    } == true
    Timber.d("""isVisionFilterSelected: $isVisionFilterSelected""")
    if (isVisionFilterSelected && source == Source.VISION_LAYER.layerName) {
        viewModel.resetVisionFat(l)
        // Re-draw the stored vision marker whose key contains this id
        val surveyType = SurveyType.NONE
        val visionMarkerOptions = MapLayerController.markerOptionsByType4[SurveyType.PLANNING]
        // Matches l only as a whole number within the key, so l = 42 matches "x42" but not "420".
        val key =
            visionMarkerOptions?.keys?.find {
                Regex("(?<!\\d)${Regex.escape(l.toString())}(?!\\d)").containsMatchIn(it)
            }
        val options = visionMarkerOptions?.get(key)
        if (options != null) {
            // If the map returns no marker, the function returns without tracking it or setting
            // the listener.
            val marker = map.addMarker(options.toMarkerOptions()) ?: return
            marker.setDraggable(true)
            marker.setTag("${MapDrawablesType.FAT_VISION_PLANNING.typeName}@$l")
            mapLayerController.visionFatMarkers.add(marker)
            map.setOnMarkerClickListener(this)
        } else {
            Timber.tag("DeleteMapDrawable")
            Timber.d(
                """Vision Marker options not found : $selectedMapObjID"""
            )
        }
    } else {
        viewModel.deleteVisionFatBox(visionFatBoxId = l)
    }
}
