package com.dravibex.fiverse.surveyor.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.data.local.models.getFatIds
import com.dravibex.fiverse.surveyor.data.local.models.getLaneIds
import com.dravibex.fiverse.surveyor.data.local.models.getMissingBuildingIds
import com.dravibex.fiverse.surveyor.data.local.models.getOdfIds
import com.dravibex.fiverse.surveyor.data.local.models.getPoleIds
import com.dravibex.fiverse.surveyor.data.local.models.getRoadIdsByLayer
import com.dravibex.fiverse.surveyor.data.local.models.getUserDrivenBuildingIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.setRoadLineEnabled
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment (), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var navigationAuthenticator: NavigationAuthenticator

    var isPolylineEditingInProgress = false

    var isSurveyorUser = false

    lateinit var persistenceManager: PersistenceManager

    lateinit var repository: PermissionTrackerRepository

    lateinit var mapLayerManager: MapLayerManager

    lateinit var mapLayerController: MapLayerController
    private lateinit var startSurveyViewAutoHideTimerValue: Pair<Double, String>
    lateinit var currentPopupWindowTimerValue: Pair<Double, String>

    lateinit var circleKMLManager: CircleKMLManager

    override fun onStart() {
        super.onStart()
        try {
            RoadDimens.deviceType = if(requireContext().isTablet()) "Tablet" else "Mobile"
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onUnSyncItemSwitchChange(isOnlyUnSyncData: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            val surveyData = viewModel.getUnSyncSurveyData()
            with(mapLayerController) {
                val currentUserSurveyType = viewModel.currentUserSurveyType
                val mapLayerItemTranSactionList: MutableList<MapLayerItem> = mutableListOf()
                val selectedMapLayers = viewModel.selectedMapLayers.value
                Timber.tag("MapLayerController")
                Timber.d("changeMapInstancesVisibility: surveyType: $currentUserSurveyType, selectedMapLayers: $selectedMapLayers")

                val filteredLayers =
                    selectedMapLayers?.filter { it.surveyType == SurveyType.MARKETING || it.surveyType == SurveyType.PLANNING }
                        ?.filter { it.layerType == LayerType.MISSING || it.layerType == LayerType.USER_DRIVEN }
                        ?.toMutableList()
                        ?.also { list ->
                            val layerLane = list.filter { it.entityType == EntityType.LANE_SURVEY }
                            list.removeAll(layerLane)  // Remove specific lane survey items
                            list.addAll(layerLane)
                        } ?: mutableListOf()
                mapLayerItemTranSactionList += filteredLayers
                for (mapLayerItem in mapLayerItemTranSactionList) {
                    val layerTransactionID = mapLayerItem.itemTransaction
                    val layerTransaction = LayerTransaction.NONE
                    when (layerTransactionID.toLong()) {
                        202L, 302L -> {
                            val buildings = surveyData.buildings
                            val ids = when (layerTransactionID.toLong()) {
                                202L -> {
                                    buildings.getUserDrivenBuildingIds()
                                }

                                302L -> {
                                    buildings.getMissingBuildingIds()
                                }

                                else -> {
                                    listOf()
                                }
                            }

                            Timber.tag("MapLayerController")
                            Timber.d("changeBuildingVisibility: surveyType: $currentUserSurveyType, buildingIds: $ids, layerTransactionID: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            val buildingPolygons = when {
                                currentUserSurveyType == SurveyType.MARKETING -> {
                                    if (layerTransactionID.toLong() == 202L) marketingUserDrivenPolygons else marketingMissingPolygons
                                }

                                currentUserSurveyType == SurveyType.PLANNING -> {
                                    if (layerTransactionID.toLong() == 202L) planningUserDrivenPolygons else planningMissingPolygons
                                }

                                else -> {
                                    emptyList()
                                }
                            }
                            if (!isOnlyUnSyncData) {
                                for (polygon in buildingPolygons) {
                                    polygon.f(true)
                                    polygon.l(true)
                                }
                            } else if (ids.isNotEmpty()) {
                                for (polygon in buildingPolygons) {
                                    // The building id is taken from the polygon's tag
                                    val contains = ids.contains(polygon.b().toString().split(*charArrayOf()).last())
                                    polygon.f(contains)
                                    polygon.l(contains)
                                }
                            } else {
                                for (polygon in buildingPolygons) {
                                    polygon.f(false)
                                    polygon.l(false)
                                }
                            }
                        }

                        201L, 301L -> {
                            val roads = surveyData.roads
                            val roadIds = roads?.getRoadIdsByLayer(layerTransactionID) ?: listOf()
                            val roadPolylines = getLayerPolylines(currentUserSurveyType, layerTransactionID)
                            Timber.tag("MapLayerController")
                            Timber.d("changeRoadVisibility: surveyType: $currentUserSurveyType$roadIds, layerTransactionId: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            if (!isOnlyUnSyncData) {
                                for (polyline in roadPolylines) {
                                    polyline.setRoadLineEnabled(true)
                                }
                            } else if (roadIds.isNotEmpty()) {
                                for (polyline in roadPolylines) {
                                    // The road id is taken from the polyline's tag
                                    polyline.setRoadLineEnabled(
                                        roadIds.contains(
                                            polyline.d().toString().split(*charArrayOf()).first()
                                                .split(*charArrayOf()).last()
                                        )
                                    )
                                }
                            } else {
                                for (polyline in roadPolylines) {
                                    polyline.setRoadLineEnabled(false)
                                }
                            }
                        }

                        203L, 303L -> {
                            val laneIds = surveyData.laneSurvey?.getLaneIds() ?: listOf()
                            val lanePolylines = getLayerPolylines(currentUserSurveyType, layerTransactionID)
                            Timber.tag("MapLayerController")
                            Timber.d("changeLaneVisibility: surveyType: $currentUserSurveyType$laneIds, layerTransactionId: $layerTransactionID, isOnlyUnSyncData: $isOnlyUnSyncData")
                            if (!isOnlyUnSyncData) {
                                for (polyline in lanePolylines) {
                                    polyline.setRoadLineEnabled(true)
                                }
                            } else if (laneIds.isNotEmpty()) {
                                for (polyline in lanePolylines) {
                                    // The lane id is taken from the polyline's tag
                                    polyline.setRoadLineEnabled(
                                        laneIds.contains(polyline.d().toString().split(*charArrayOf()).last())
                                    )
                                }
                            } else {
                                for (polyline in lanePolylines) {
                                    polyline.setRoadLineEnabled(false)
                                }
                            }
                        }

                        205L, 305L -> {
                            val entityIds = (surveyData.tentativeOdf?.getOdfIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        214L, 314L -> {
                            val entityIds =
                                (surveyData.markers?.map { item -> item.markerID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        206L, 306L -> {
                            val entityIds = (surveyData.poles?.getPoleIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        243L, 343L -> {
                            val entityIds =
                                (surveyData.housePin?.map { item -> item.housePinID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        216L, 316L -> {
                            val entityIds =
                                (surveyData.manhole?.map { item -> item.manholeID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        217L, 317L -> {
                            val entityIds =
                                (surveyData.handhole?.map { item -> item.handholeID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        215L, 315L -> {
                            val entityIds =
                                (surveyData.otb?.map { item -> item.otbID.toString() } ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        219L, 319L -> {
                            val entityIds =
                                (surveyData.startEndPoint?.map { item -> item.startEndPointID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        220L, 320L -> {
                            val entityIds = (surveyData.fat?.getFatIds() ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }

                        218L, 318L -> {
                            val entityIds =
                                (surveyData.roadClosure?.map { item -> item.roadClosureID.toString() }
                                    ?: listOf())
                            changeEntityVisibility(
                                surveyType = currentUserSurveyType,
                                entityIds = entityIds,
                                layerTransactionID = layerTransactionID,
                                isOnlyUnSyncData = isOnlyUnSyncData
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchView()

        startSurveyViewAutoHideTimerValue = viewModel.getMasterDataValidation("UPDTAL", 5000.0)

        currentPopupWindowTimerValue = viewModel.getMasterDataValidation("", 10000.0)
    }
}
