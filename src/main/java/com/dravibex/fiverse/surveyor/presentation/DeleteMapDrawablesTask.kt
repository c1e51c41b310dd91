/*
 * Deletes the selected building through the view model, then tidies the map according to the
 * deleted building's source. For a vision-layer building, it finds the user-driven marketing
 * polygon tagged with the selected id. If that layer is selected, it also adds back the stored
 * vision polygon for this id. It then removes the user-driven polygon from the map and from its
 * list. A missing-layer building is handed to the fragment's removal helper, while a null result
 * or any other source changes only the shared dialog state.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class DeleteMapDrawablesTask (
    private val fragment: SurveyorFragment,
    private val dialogState: Ref.ObjectRef<Any?>,
    private val id: Long,
) {
    suspend operator fun invoke() {
        // A null result leaves source null, so neither branch of the when below matches.
        val deletedBuilding = fragment.viewModel.deleteBuildingByID(fragment.selectedMapObjID, fragment.requireContext())
        val source = deletedBuilding?.buildingData?.source
        // Set whatever the deletion returned, and visible to the caller through the shared Ref.
        dialogState.element = 2

        // Handle buildings
        when (source) {
            Source.VISION_LAYER.layerName -> {
                // Handle Vision layer deletion
                val building =
                    fragment.mapLayerController.marketingUserDrivenBuildingPolygons.find {
                        // Matches by tag equality, so the polygon's tag must equal the selected id
                        // object.
                        it.tag == fragment.selectedMapObjID
                    }

                if (building != null) {
                    // Timber.tag applies only to the next log call, so it is set again before each
                    // one.
                    Timber.tag("DeleteMapDrawable")
                    Timber.d("Building found: $building, preparing to update to VISION_LAYER")

                    // Get map layer panel options
                    val mapLayerPanel = fragment.viewModel.selectedMapLayers.value?.any { mapLayerItem ->
                        mapLayerItem.filterId == MapDrawablesType.BUILDING_VISION_MARKETING.layerName
                    }

                    // A null layer list yields null, which fails the == true test. For id 12,
                    // splitting the key "poly_12" on non-digits gives "" and "12", so it matches.
                    // The key "poly_123" gives "" and "123", so it does not.
                    if (mapLayerPanel == true && source == Source.VISION_LAYER.layerName) {
                        // Get survey layer from MapLayerController
                        val surveyLayer = MapLayerController.polygonOptionsByType3[SurveyType.MARKETING]
                        // Keys are matched by containing the id as a whole number, and the first match wins.
                        val surveyLayerKey = surveyLayer?.keys?.find { Regex("\\D+").split(it).contains(id.toString()) }

                        // Extract Vision Building options
                        val visionBuildingPolygon = surveyLayer?.getOrDefault(surveyLayerKey, null) as PolygonOptions?

                        if (visionBuildingPolygon != null) {
                            // Add visible polygon to map
                            val addedPolygon = fragment.map.addPolygon(visionBuildingPolygon)
                            addedPolygon.isVisible = true
                            // The tag joins layer name and id with @, for example "<layerName>@12"
                            // for id 12.
                            addedPolygon.tag =
                                "${MapDrawablesType.BUILDING_VISION_MARKETING.layerName}@$id"

                            // Track visible polygon and register the fragment as click listener
                            fragment.mapLayerController.visiblePolygons.add(addedPolygon)
                            // Makes the fragment the map's polygon click listener, replacing any
                            // listener set before.
                            fragment.map.setOnPolygonClickListener(fragment)
                        } else {
                            Timber.tag("DeleteMapDrawable")
                            Timber.d("Vision Building options not found : ${fragment.selectedMapObjID}")
                        }
                    }

                    // Delete the building from map and layer
                    building.remove()
                    // Removed from the map first, then from the tracked list, so the list keeps no
                    // polygon already off the map.
                    fragment.mapLayerController.marketingUserDrivenBuildingPolygons.remove(building)
                } else {
                    Timber.tag("DeleteMapDrawable")
                    Timber.d("BUILDING_USER_DRIVEN_MARKETING : Building not found : selectedMapObjID: ${fragment.selectedMapObjID}")
                }
            }
            Source.MISSING_LAYER.layerName -> {
                // Handle Missing layer logic
                Timber.tag("DeleteMapDrawable")
                Timber.d("Handling MISSING_LAYER for ID: ${fragment.selectedMapObjID}")

                // The helper receives the same list and id; its result is only logged.
                val removedFromUnauth = fragment.removeMapItem(
                    fragment.mapLayerController.marketingUserDrivenBuildingPolygons,
                    fragment.selectedMapObjID
                )

                // Log removal status
                Timber.tag("DeleteMapDrawable")
                Timber.d("Removed from marketingUserDrivenBuildingPolygons: $removedFromUnauth")
            }
        }
    }
}
