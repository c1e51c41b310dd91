package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.F_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.maps.MapLocationIcon
import com.dravibex.fiverse.utils.maps.ShowPopUp
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import app.map.callback.c_2
import app.map.callback.d_2
import app.map.callback.e_2
import app.map.callback.f_2
import app.map.callback.h
import app.map.callback.j_2
import x4.m_2

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    c_2, e_2, j_2,
    OnSaveFormActionInterface, d_2, f_2,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    // MAP
    lateinit var map: h

    // BINDING, STATE & DATA
    lateinit var binding: FragmentSurveyorBinding

    // POPUP WINDOW
    var currentPopupWindow: PopupWindow? = null
    var currentPopupWindowTimerValue: Pair<Double, String>? = null

    // SURVEYOR
    var selectedMapObjID: String = ""
    val selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode> ()
    var selectedMapObjLatLng:LatLng? = null
    var isFormDetailExist: F_2<Boolean> = F_2()
    var currentOperationType: F_2<Pair<String,Any>?> = F_2()


    // DRAG,DRAW,MARK,MAP LAYER
    private var circle: x4.e_2? = null
    var initialStartPoint: String? = null
    var initialEndPoint: String? = null
    private var isSurveyorUser: Boolean = false
    private val customLocationIcon = MapLocationIcon()
    private var isPolylineEditingInProgress: Boolean = false

    val mapLayerChangeQueue = MapLayerChangeQueue()
    override fun onMapLayerItemChange(mapLayerItem: MapLayerItem, isSelected: Boolean) {

        // Updating the selected layer set
        when(mapLayerItem.layerType){
            LayerType.GIS, LayerType.LEAD_COMP ->{
                if (isSelected)
                    gisLayerSharedViewModel.selectedGisMapLayers.d()?.add(mapLayerItem)
                else
                    gisLayerSharedViewModel.selectedGisMapLayers.d()?.remove(mapLayerItem)
            }
            else->{
                if (isSelected)
                    viewModel.selectedMapLayers.d()?.add(mapLayerItem)
                else
                    viewModel.selectedMapLayers.d()?.remove(mapLayerItem)
            }
        }

        // Queueing the layer change
        when(mapLayerItem.entityType){
            EntityType.BUILDING, EntityType.ROAD, EntityType.LANE_SURVEY, EntityType.FAT -> {
                val queue = mapLayerChangeQueue.queue
                queue.add(Pair(mapLayerItem, isSelected))
                Ba.c_2.a.e("enqueue: Added item ${mapLayerItem.entityType.value}, isSelected: $isSelected, queue size: ${queue.size}")
                mapLayerChangeQueue.processQueue()
            }
            else -> {
                if (map.g().x >= 12f) {
                    viewModel.onEvent(
                        SurveyorEvents.TriggerMapLayerStateEvent(
                            requireContext(), mapLayerItem, isSelected
                        )
                    )
                }
            }
        }

        if (map.g().x >= 12f) {
            gisLayerSharedViewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    requireContext(), mapLayerItem, isSelected
                )
            )
        }

    }



    override fun onMapReady(googleMap: h) {
        // INITIALIZING MAP
        this.map = googleMap

        mapLayerController = MapLayerController(
            mMap = googleMap,
            markerClickListener = this,
            circleClickListener = this,
            mapLongClickListener = this,
            dragListener = this,
            mapLayerChangeQueue = mapLayerChangeQueue
        )
        mapLayerController.isSurveyorUser = isSurveyorUser
        mapLayerController.eventListener = this
        setupQueueListener()
        setupDefaultFilterItemChangeListener()

        map.j().w(false)
        map.j().x()
        map.j().y(false)
        map.j().v()

        map.l(false)

        val mapType = viewModel.mapType.d()
        mapType?.let {
            map.m(mapType)
        }

        binding.floatingActionButton12.visibility = View.VISIBLE

        if (isSurveyorUser){
            customLocationIcon.attachToMap(context, map , null)
        }

        startLocationService()
        prepareKMLCircle()
        mapEventListeners()
        setupMapLayerManager()
        handleClick()
        if (isSurveyorUser){
            observeLiveLocation()
        }
        openBuildingForm()
        observeUploadJsonStatus()
        observeSyncDataStatus()
        observeIsTracking()
        observeSnappedToRoad()
        observeRoadTraversingStates()

    }

    override fun onMapTypeChange(type: Int) {
        val mapType = when (type) {
            1 -> {
                map.l(false)
                1
            }
            3 -> {
                map.l(false)
                3
            }
            4 -> {
                map.l(false)
                4
            }
            else -> {
                map.l(true)
                map.h()
            }
        }
        map.m(mapType)

        viewModel.mapType.m(type)
        try {
            val target = map.g().w
            f4.B_2.k(target, "location must not be null.")
            val position = CameraPosition(
                target,
                map.g().x,
                if (type == 0) 50f else 0f,
                if (type == 0) 90f else 0f
            )
            map.e(com.bumptech.glide.c_2.t(position))
        } catch (e: Exception) {
            Ba.c_2.a.d(e)
        }

    }

    override fun onMarkerClick(marker: m_2): Boolean {
        Ba.c_2.a.c("onMarkerClick: ${marker.c()}")

        // Skip while road segments are selected or a polyline is being edited
        if (selectedRoadSegments.isNotEmpty()) return false
        if (isPolylineEditingInProgress) return false

        // Skip while the survey mode setup is selected
        if (MapDrawablesType.SURVEY_MODE_SETUP.value == selectedMapObjID) return false

        // Hide the card and the lane survey controls
        binding.cardView.visibility = View.GONE
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE

        // Dismiss the existing popup
        ShowPopUp(
            context = requireContext(),
            map = map,
            fragmentContainerView = binding.fragmentContainerView,
            currentPopupWindow = currentPopupWindow
        ).dismiss()

        val isTargetType = marker.c()?.toString()?.let {
            it.startsWith("START".lowercase() + "_" + EntityType.START_END_POINT.value) ||
            it.startsWith("END".lowercase() + "_" + EntityType.START_END_POINT.value) ||
            it.startsWith(MapDrawablesType.FAT_GIS.value)
        }?:false

        if (marker.c() != null && isTargetType) {// For FAT or START/END entities
            currentPopupWindow = ShowPopUp(
                context = requireContext(),
                map = map,
                fragmentContainerView = binding.fragmentContainerView,
                currentPopupWindow = currentPopupWindow
            ).show(
                marker.a(),
                marker.d(),
                currentPopupWindowTimerValue?.first?.toLong() ?: 10_000L
            )
            return true
        }else{
            if (currentOperationType.d() != null) {
                showFragmentToastMessage(this, "pending_action_msg", true)
                return false
            } else {
                val markerType = marker.c()?.toString()

                if (markerType.isNullOrEmpty() ||
                    markerType.startsWith(MapDrawablesType.OLT_VISION_PLANNING.value) ||
                    markerType.startsWith("") ||
                    markerType.startsWith(MapDrawablesType.ODF_VISION_PLANNING.value)
                ) {
                    // These markers are ignored
                } else {
                    if (isSurveyorUser && LocationService.isTracking.d() == false) {
                        return false
                    }
                    // Launch coroutine to handle marker interaction
                    viewLifecycleOwner.lifecycleScope.launch {
                        selectedMapObjID = marker.c().toString()
                        selectedMapObjLatLng = marker.a()
                        val canTake = viewModel.isFormDetailsExist(marker.c().toString())
                        var isProceedAllow = true
                        if (isSurveyorUser()){
                            isProceedAllow = validateOperation(
                                "",
                                getString(R.string.no_operation_action_msg), 50.0, isNewForm = !(canTake))
                        }
                        if (!isSurveyorUser() && !canTake) return@launch
                        if (canTake || isProceedAllow) {
                            isFormDetailExist.j(if (isSurveyorUser()) canTake else true)
                            binding.floatingActionButton8.visibility = View.GONE
                            disableViewAfterDelay(binding.cardView)

                            val markerIdPart = selectedMapObjID.split(*charArrayOf()).firstOrNull()
                            val markerType = markerIdPart?.split(*charArrayOf())?.getOrNull(1)

                            Ba.c_2.a.l("onMarkerClick")
                            Ba.c_2.a.e("LayerType: $markerType == ${LayerType.VISION.value}")
                            changeDeleteButtonRole(
                               isDeleteButtonInactive = markerType != LayerType.VISION.value
                            )
                        }

                        if (marker.c().toString()
                                .startsWith(MapDrawablesType.FAT_VISION_PLANNING.value) ||
                           marker.c().toString()
                                .startsWith(MapDrawablesType.FAT_MISSING_PLANNING.value) ||
                            marker.c().toString()
                                .startsWith(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value) ) {
                            val latLng:LatLng = marker.a()
                            addCircleFat(latLng)
                        }
                    }
                }
            }

        }

        return false
    }


    override fun onMarkerDrag(marker: m_2) {
        // Drag start handler
        if (marker.c().toString().startsWith("START".lowercase() + "_" + EntityType.START_END_POINT.value)) {
            if (circle == null) {
                addCircle(initialStartPoint?.toLatLng() ?: LatLng(0.0,0.0))
            }
            applyMarkerRelocationRestriction(marker, initialStartPoint?.toLatLng() ?: LatLng(0.0,0.0))
        }

        // Drag end handler
        if (marker.c().toString().startsWith("END".lowercase() + "_" + EntityType.START_END_POINT.value)) {
            if (circle == null) {
                addCircle(initialEndPoint?.toLatLng() ?: LatLng(0.0,0.0))
            }
            applyMarkerRelocationRestriction(marker, initialEndPoint?.toLatLng() ?: LatLng(0.0,0.0))
        }
    }
}
