package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import android.widget.PopupWindow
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
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback,
    OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    // MAP
    lateinit var map: GoogleMap

    // BINDING, STATE & DATA
    lateinit var binding: FragmentSurveyorBinding

    // POPUP WINDOW
    var currentPopupWindow: PopupWindow? = null
    var currentPopupWindowTimerValue: Pair<Double, String>? = null

    // SURVEYOR
    var selectedMapObjID: String = ""
    val selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode> ()
    var selectedMapObjLatLng:LatLng? = null
    var isFormDetailExist: MutableLiveData<Boolean> = MutableLiveData()
    var currentOperationType: MutableLiveData<Pair<String,Any>?> = MutableLiveData()


    // DRAG,DRAW,MARK,MAP LAYER
    private var circle: Circle? = null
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
                Timber.e("enqueue: Added item ${mapLayerItem.entityType.value}, isSelected: $isSelected, queue size: ${queue.size}")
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



    override fun onMapReady(googleMap: GoogleMap) {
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
            map.e(CameraUpdateFactory.newCameraPosition(position))
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Timber.d("onMarkerClick: ${marker.c()}")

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

                            Timber.tag("onMarkerClick")
                            Timber.e("LayerType: $markerType == ${LayerType.VISION.value}")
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


    override fun onMarkerDrag(marker: Marker) {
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
