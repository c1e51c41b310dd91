package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment() : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    lateinit var binding: FragmentSurveyorBinding
    private lateinit var selectedMapObjID: String
    lateinit var map: GoogleMap

    private fun deleteMapDrawables() {
        try {
            // The first segment of the object id is the symbol, the last one carries the entity id
            val symbolId = selectedMapObjID.split('_').first()
            val lastPart = selectedMapObjID.split('_').last()
            val rpSubstringId = if (lastPart.contains(':')) lastPart.split(':').first() else lastPart
            val deletedId = rpSubstringId.toLongOrDefault(0L)
            // Layer type id sent along with the delete event
            var ids: Int? = null

            fun handleEndOps() {
                try {
                    showFragmentToastMessage("delete_map_item", true)
                    viewModel.onEvent(
                        SurveyorEvents.TriggerDeleteEntityEvent(
                            this.requireContext(),
                            deletedId.toString(),
                            ids.toString(), getNavArgs().areaId ?: "", symbolId
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            when {
                selectedMapObjID.contains(MapDrawablesType.FAT_VISION_PLANNING.id) -> {
                    ids = 3
                    val finalDeletedID = deletedId
                    lifecycleScope.launch {
                        deleteLinkedMarker(finalDeletedID)
                        viewModel.deleteFatFormDetails(finalDeletedID)
                    }
                    handleEndOps()
                }

                !selectedMapObjID.contains(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.id).not() -> {
                    try {
                        lifecycleScope.launch {
                            deleteLinkedMarker(deletedId)
                            viewModel.deleteFatFormDetails(deletedId)
                            ids = 3
                        }
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.FAT_MISSING_PLANNING.id) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingFatPlanningItems, selectedMapObjID)
                    removeMapItem(
                        getMapLayerController().userDrivenFatPlanningItems,
                        selectedMapObjID.replace("missing", "user")
                    )
                    MapLayerController.markerOptionsBySurveyType[2]?.remove(
                        selectedMapObjID.replace("missing", "user")
                    )
                    ids = 3

                    if (isMapItemRemoved) {
                        val finalDeletedID = deletedId
                        lifecycleScope.launch {
                            deleteLinkedMarker(finalDeletedID)
                            viewModel.deleteVisionFatBox(finalDeletedID)
                            viewModel.deleteFatFormDetails(deletedId)
                        }
                        handleEndOps()
                        return
                    }
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.TENTATIVE_ODF_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.TENTATIVE_ODF_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingTentativeOdfPlanningItems, selectedMapObjID)

                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenTentativeOdfPlanningItems, selectedMapObjID)

                    ids = 4
                    lifecycleScope.launch {
                        viewModel.deleteOdfById(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.POLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.POLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingPolePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenPolePlanningItems, selectedMapObjID)

                    ids = 5
                    lifecycleScope.launch {
                        viewModel.deletePoleById(deletedId)

                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.OTB_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.OTB_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingOtbPlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenOtbPlanningItems, selectedMapObjID)

                    ids = 8
                    if (isUserDrivenMapItemRemoved || isMapItemRemoved) {
                        viewModel.deleteOtbForm(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.MANHOLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.MANHOLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingManholePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenManholePlanningItems, selectedMapObjID)

                    ids = 9
                    lifecycleScope.launch {

                        viewModel.deleteManholeById(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.HANDHOLE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HANDHOLE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingHandholePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenHandholePlanningItems, selectedMapObjID)

                    ids = 10
                    lifecycleScope.launch {
                        viewModel.deleteHandholeById(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_CLOSURE_MISSING_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_MARKETING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadClosureMarketingItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadClosureMarketingItems, selectedMapObjID)

                    ids = 11
                    lifecycleScope.launch {
                        viewModel.deleteMissingRoadClosureMarketing(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_CLOSURE_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadClosurePlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadClosurePlanningItems, selectedMapObjID)

                    ids = 11
                    lifecycleScope.launch {
                        viewModel.deleteMissingRoadClosurePlanning(deletedId)
                    }
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_MARKER_MISSING_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MARKER_USER_DRIVEN_PLANNING.id
                ) -> {
                    val isMapItemRemoved =
                        removeMapItem(getMapLayerController().missingRoadMarkerPlanningItems, selectedMapObjID)
                    val isUserDrivenMapItemRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadMarkerPlanningItems, selectedMapObjID)

                    ids = 1

                    if (isUserDrivenMapItemRemoved || isMapItemRemoved) {
                        viewModel.deleteUserDrivenAddedMarker(id = deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.OLT_VISION_PLANNING.id) -> {
                    lifecycleScope.launch {
                        viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                    }
                    ids = 2
                    handleEndOps()
                    return
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_VISION_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.BUILDING_VISION_PLANNING.id
                ) -> {
                    handleEndOps()
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id) -> {
                    try {
                        lifecycleScope.launch {
                            val building = viewModel.getBuildingById(id = deletedId)
                            if (building != null) {
                                deleteMissingBuildingPosition(lat = building.latitude, lng = building.longitude)
                                viewModel.updateBuilding(building)
                            }
                        }

                        handleEndOps()

                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_MISSING_MARKETING.id) -> {
                    try {
                        lifecycleScope.launch {
                            removeMapItem(getMapLayerController().missingBuildingMarketingItems, selectedMapObjID)
                            removeMapItem(
                                getMapLayerController().userDrivenBuildingMarketingItems,
                                selectedMapObjID.replace("missing", "user")
                            )
                            val building = viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                            val buildingSource = building?.buildingData?.source
                            Timber.tag("DeleteMapDrawable")
                            Timber.d("Building source: $buildingSource")
                            ids = 2
                        }

                        handleEndOps()
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id) -> {
                    try {
                        lifecycleScope.launch {
                            val building = viewModel.getBuildingById(id = deletedId)
                            if (building != null) {
                                deleteMissingBuildingPosition(lat = building.latitude, lng = building.longitude)
                                viewModel.updateBuilding(building)
                            }
                        }

                        handleEndOps()

                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e,
                            "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.BUILDING_MISSING_PLANNING.id) -> {
                    try {
                        lifecycleScope.launch {

                            removeMapItem(getMapLayerController().missingBuildingPlanningItems, selectedMapObjID)
                            removeMapItem(
                                getMapLayerController().userDrivenBuildingPlanningItems,
                                selectedMapObjID.replace("missing", "user")
                            )
                            val building = viewModel.deleteBuildingByID(selectedMapObjID, requireContext())
                            val buildingSource = building?.buildingData?.source
                            Timber.tag("DeleteMapDrawable")
                            Timber.d("Building source: $buildingSource")
                            ids = 2
                        }

                        handleEndOps()
                    } catch (e: Exception) {
                        Timber.tag("DeleteMapDrawable")
                        Timber.e(
                            e, "Error occurred while handling map item removal for ID: $selectedMapObjID"
                        )
                        handleEndOps()
                    }
                }

                selectedMapObjID.contains(MapDrawablesType.HOUSE_PIN_USER_DRIVEN_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HOUSE_PIN_MISSING_MARKETING.id
                ) -> {
                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: HousePin Marketing: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenHousePinMarketingItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingHousePinMarketingItems, selectedMapObjID)

                    ids = 12

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteHousePinForm(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.HOUSE_PIN_USER_DRIVEN_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.HOUSE_PIN_MISSING_PLANNING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: HousePin Planning: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenHousePinPlanningItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingHousePinPlanningItems, selectedMapObjID)

                    ids = 12

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteHousePinForm(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MISSING_MARKETING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: Marketing Road: selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadMarketingItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingRoadMarketingItems, selectedMapObjID)
                    Timber.tag("deleteMapDra")
                    Timber.e(
                        "deleteMapDra: Marketing Road: selected: $selectedMapObjID , isUserDrivenRemoved: " +
                                "$isUserDrivenRemoved, isMissingRemoved: $isMissingRemoved"
                    )

                    ids = 1

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteMissingRoad(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                selectedMapObjID.contains(MapDrawablesType.ROAD_USER_DRIVEN_PLANNING.id) || selectedMapObjID.contains(
                    MapDrawablesType.ROAD_MISSING_PLANNING.id
                ) -> {

                    Timber.tag("deleteMapDra")
                    Timber.e("deleteMapDra: Road Planning selected: $selectedMapObjID")
                    val isUserDrivenRemoved =
                        removeMapItem(getMapLayerController().userDrivenRoadPlanningItems, selectedMapObjID)
                    val isMissingRemoved =
                        removeMapItem(getMapLayerController().missingRoadPlanningItems, selectedMapObjID)
                    Timber.tag("deleteMapDra")
                    Timber.e(
                        "deleteMapDra: Planning Road: selected: $selectedMapObjID , isUserDrivenRemoved: " +
                                "$isUserDrivenRemoved, isMissingRemoved: $isMissingRemoved"
                    )

                    ids = 1

                    if (isUserDrivenRemoved || isMissingRemoved) {
                        viewModel.deleteMissingRoad(deletedId)
                    }

                    binding.floatingActionButton8.visibility = View.GONE
                    handleEndOps()

                }

                else -> {
                    handleEndOps()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
