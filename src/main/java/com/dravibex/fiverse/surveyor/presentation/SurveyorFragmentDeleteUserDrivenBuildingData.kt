/*
 * Deletes the selected user-driven building via the view model, then updates map polygons by the
 * deleted building's source. A vision-layer building loses its user-driven polygon and, with the
 * vision-planning filter on, gets its stored vision polygon re-drawn for id l. A missing-layer
 * building only loses its user-driven polygon.
 */
package com.dravibex.fiverse.surveyor.presentation

import timber.log.Timber
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deleteUserDrivenBuildingData(ref: Ref.ObjectRef<Int?>, l: Long) {

    val visionBuilding = viewModel.deleteBuildingByID(
        key = selectedMapObjID, context = requireContext()
    ) as VisionBuilding?

    val source = visionBuilding?.buildingData?.source
    val type = AddNwLayerType.MISSING_ROAD
    // Sets the caller's shared reference to 2 before any branch, so the caller sees it even when
    // the function returns early.
    ref.element = 2

    // If the delete returns no building, source is null and matches neither branch, so only the
    // view model delete takes effect.
    if (source == Source.VISION_LAYER.layerName) {
        val filteredES = mapLayerController.planningUserDrivenBuildingPolygons.firstOrNull {
            it.tag == selectedMapObjID
        }

        // Without a matching polygon, it returns before touching the vision layer.
        if(filteredES == null){
            Timber.tag("DeleteMapDrawable")
            Timber.d("""BUILDING_USER_DRIVEN_PLANNING : Building not found : selectedMapObjID: $selectedMapObjID""")
            return
        }

        Timber.tag("DeleteMapDrawable")
        Timber.d("Building found: $filteredES, preparing to update to VISION_LAYER")

        val isBuildingVisionPlanning = viewModel.selectedMapLayers.value?.any {
            it.filterId == MapDrawablesType.BUILDING_VISION_PLANNING.typeName
        } == true
        if(isBuildingVisionPlanning && source == Source.VISION_LAYER.layerName){
            // Re-draw the stored vision building polygon whose key contains this id
            val surveyType = SurveyType.NONE
            val visionBuildingOptions = MapLayerController.polygonOptionsByType3[SurveyType.PLANNING]
            // Takes the first key in which the digits of l stand as a whole number; for
            // example, l = 42 matches a key with "42" in it but not one with only "142" or "420".
            val idPattern = Regex("(?<!\\d)${Regex.escape(l.toString())}(?!\\d)")
            val key =
                visionBuildingOptions?.keys?.find { idPattern.containsMatchIn(it) }
            val options = visionBuildingOptions?.get(key)
            if (options != null) {
                val polygon = map.addPolygon(options)
                polygon.setVisible(true)
                // Tags the re-drawn polygon with the vision-planning type name and l joined by @;
                // for example, l = 42 gives "<typeName>@42".
                polygon.tag = "${MapDrawablesType.BUILDING_VISION_PLANNING.typeName}@$l"
                mapLayerController.visionBuildingPolygons.add(polygon)
                // Re-registers the fragment as the map's polygon click listener for the new
                // polygon.
                map.setOnPolygonClickListener(this)
            } else {
                Timber.tag("DeleteMapDrawable")
                Timber.d(
                    """Vision Building options not found : $selectedMapObjID"""
                )
            }
        }
        // Runs whether or not the vision polygon was re-drawn, removing the user-driven polygon
        // from the map and then from the controller's list.
        filteredES.remove()
        mapLayerController.planningUserDrivenBuildingPolygons.remove(filteredES)


    }else if (source == Source.MISSING_LAYER.layerName) {
        Timber.tag("DeleteMapDrawable")
        Timber.d("""Handling MISSING_LAYER for ID: $selectedMapObjID""")
        val removedUserDriven = removeMapItem(mapLayerController.planningUserDrivenBuildingPolygons, selectedMapObjID)
        Timber.tag("DeleteMapDrawable")
        Timber.d(
            """Removed from planningUserDrivenBuildingPolygons: $removedUserDriven"""
        )
    }
}
