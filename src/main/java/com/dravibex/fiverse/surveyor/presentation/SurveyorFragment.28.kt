package com.dravibex.fiverse.surveyor.presentation

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonManagerState
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Stack
import kotlin.random.Random
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener,
    SurveyorAlertSheet.BottomSheetListener {

    lateinit var binding: FragmentSurveyorBinding
    private var lastSelectedMarkerPosition: LatLng? = null
    var currentOperationType = MutableLiveData<Any?>(null)
    var isFormDetailExist = MutableLiveData<Boolean>()
    var lastEntryEndPoint = Stack<String>()
    var selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode>()
    var selectedMapObjID: String? = null
    lateinit var map: GoogleMap
    lateinit var permissionTrackingManager: PermissionTrackingManager
    private lateinit var polygonCreatingManager: PolygonCreatingManager
    private var serviceIntent: Intent? = null

    private var isPolylineEditingInProgress = false
    private var isSurveyorUser = false


    override fun onMarkerDragStart(marker: Marker) {
        lastSelectedMarkerPosition = marker.a()
        viewLifecycleOwner.lifecycleScope.launch {
            val latLng = viewModel.getMarkerLocationFromDB(dbMarkerId = marker.c().toString())
            if (latLng.latitude != 0.0) {
                lastSelectedMarkerPosition = latLng
            }
        }
    }


    override fun onPause() {
        super.onPause()

        stopLocationService()
    }

    override fun onPermissionTrackingStateChanged(state: PermissionTrackingState) {

        // Permission request handler
        state.requestPermissionType?.let { requestPermissionType ->
            handleRequestPermission(requestPermissionType)
        }

        // Change visibility of the done and clear buttons based on state
        state.shouldShowAcceptButton?.let { showAcceptButton ->
            binding.btnDone.visibility = if (showAcceptButton) View.VISIBLE else View.GONE
        }
        state.shouldShowRejectButton?.let { showRejectButton ->
            binding.btnClear.visibility = if (showRejectButton) View.VISIBLE else View.GONE
        }

        // Remove the polygon drawn for the raised request
        state.raiseRequestSuccess?.let {
            polygonCreatingManager.currentPolygon?.e()
            polygonCreatingManager.currentPolygon = null
        }
    }


    override fun onPolygonManagerStateChange(polygonManagerState: PolygonManagerState) {

        showEditingUI(polygonManagerState.isEditing)

        // When is Editing
        if (polygonManagerState.isEditing) {
            LocationService.isTracking.j(false)
            showFragmentToastMessage("Editing Started", false)
        } else {
            val polygonPoints = polygonManagerState.polygonPoints
            if (polygonPoints.isNullOrEmpty()) {
                showFragmentToastMessage("Coordinates not found", false)
                return
            }

            val factorList = persistenceManager.getOrderId()
            val factorNo = factorList + "_child_${Random.nextInt(3000)}"
            val pointSet = polygonPoints.toSet()
            if (permissionTrackingManager.requestType != null) {
                permissionTrackingManager.saveChildOrderCoordinates(
                    factorList,
                    factorNo,
                    pointSet
                )
            } else {
                permissionTrackingManager.hostFragment.showFragmentToastMessage(
                    "Choose a permission type",
                    false
                )
            }
            showFragmentToastMessage("Editing completed", false)
        }
    }

    override fun onPolygonClick(polygon: Polygon) {

        if (selectedRoadSegments.isNotEmpty()) {
            return
        }

        if (isPolylineEditingInProgress) {
            return
        }

        Timber.e("onPolygonClick: ${polygon.b()}")

        // Ignore clicks while the survey mode setup is selected
        if (MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID)) {
            return
        }

        binding.cardView.visibility = View.GONE
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE


        if (currentOperationType.d() == null) {
            if (binding.surveyorLayoutHeaderBinding.tvHeaderTitle.text.toString() != getString(R.string.re_adjustment)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    polygon.onPolygonClick(fragment = this@SurveyorFragment)?.let {
                        this@SurveyorFragment.selectedMapObjID = it.entity?.id
                        binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                            it.entity?.id.toString()
                    }
                }
                return
            }
        }

        showFragmentToastMessage("pending_action_msg", true)
    }


    override fun onPolylineClick(polyline: Polyline) {
        Timber.d("onPolylineClick: ${polyline.d()}")
        Timber.d("onPolylineClick width: ${polyline.e()}")

        // Check if the polyline is a dashed pattern
        val isDashedPattern =
            polyline.b()?.any { it is Dash } == true
        Timber.d("onPolylineClick isDashedPattern: $isDashedPattern")

        Timber.d("onPolylineClick Point Size: ${polyline.c().size}")

        if (MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID)) return
        if (isPolylineEditingInProgress) return

        if (selectedRoadSegments.isEmpty()) {
            binding.cardView.visibility = View.GONE
        }

        if (currentOperationType.d() == null) {
            if (binding.surveyorLayoutHeaderBinding.tvHeaderTitle.text.toString() != getString(R.string.re_adjustment)) {
                when {

                    isVisionRoad(polyline.d().toString()) -> {
                        lifecycleScope.launch {
                            polyline.onPolylineClick(fragment = this@SurveyorFragment)?.let {
                                this@SurveyorFragment.selectedMapObjID = it.entity?.tag.toString()
                                binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                    it.entity?.tag.toString()
                            }
                        }
                    }

                    isUserRoad(polyline.d().toString()) -> {
                        lifecycleScope.launch {
                            polyline.onPolylineClick(fragment = this@SurveyorFragment)?.let {
                                this@SurveyorFragment.selectedMapObjID = it.entity?.tag.toString()
                                binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                    it.entity?.tag.toString()
                            }
                        }
                        performPolylineOperation(polyline = polyline)
                    }

                    else -> {
                        val baseTag = polyline.d().toString().split(*charArrayOf()).last()
                        Timber.d("key: $baseTag")
                        val laneSurveyId = if (baseTag.contains(':')) baseTag.split(*charArrayOf()).last()
                            else "null"
                        Timber.d("LaneID: $laneSurveyId")

                        if (isMissingRoad(polyline.d().toString()) && selectedRoadSegments.isEmpty()) {
                            when {
                                isSurveyorUser -> {
                                    if (isPolylineEditingInProgress) return
                                    lifecycleScope.launch {
                                        this@SurveyorFragment.selectedMapObjID = null
                                        binding.bottomsheetLaneSurveyControlBinding.tvEntityId.text =
                                            laneSurveyId
                                        binding.bottomsheetLaneSurveyControlBinding.root.setOnClickListener { view ->
                                            view.visibility = View.GONE
                                            performPolylineOperation(polyline)
                                        }
                                    }
                                }

                                laneSurveyId.toLongOrNull() != null -> performPolylineOperation(
                                    polyline = polyline
                                )

                                else -> return
                            }
                        } else {
                            performPolylineOperation(polyline = polyline)
                        }
                    }
                }
                return
            }
        }

        showFragmentToastMessage("pending_action_msg", true)
    }



    // Restart the location service that was stopped when the fragment paused
    override fun onResume() {
        super.onResume()
        serviceIntent?.let {
            startLocationService()
        }
    }



    override fun onSaveFormAction(
        mapDrawablesType: MapDrawablesType,
        ids: List<Long>,
        extra: String?,
        latLng: String,
    ) {
        binding.cardView.visibility = View.GONE
        isFormDetailExist.j(false)
        Timber.tag("SomeAction")
        Timber.e(
            "selectedMapObjID: $selectedMapObjID, " + "mapDrawablesType: ${mapDrawablesType.id}, " +
                    "ids: $ids, extra: $extra, latLng: $latLng"
        )
        val entityId = ids.firstOrNull()
        Timber.tag("SomeAction")
        Timber.e("entityId: $entityId" + " -> " + "lat long $latLng")

        lastEntryEndPoint.push(latLng)
        when (mapDrawablesType) {

            MapDrawablesType.LANE_SURVEY -> {

                // Recolour the saved lane polylines once the lane survey data is cleared
                if (clearLaneSurveyOperationalData()) {
                    ids.forEach {
                        val curId = it
                        listOf(
                            mapLayerController.roadPolylines,
                            mapLayerController.userRoadPolylines,
                            mapLayerController.surveyRoadPolylines,
                        ).flatten()
                            .filter { lanePolyline ->
                                (lanePolyline.d().toString().split(*charArrayOf()).first()
                                    .split(*charArrayOf()).last().toLongOrNull() ?: 0L) == curId
                                        && toSurveyType(lanePolyline.d().toString()) == viewModel.currentUserSurveyType
                            }
                            .forEach { lanePolyline ->
                                Timber.d("Collor Fill: ${lanePolyline.d()}")
                                lanePolyline.k(lanePolyline.d().toString().replace(":null", ":$extra"))
                                lanePolyline.h(Color.parseColor(""))
                                lanePolyline.i(listOf<PatternItem>(Dash(20f), Gap(0f), Dash(20f)))
                            }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addAndHandleFilters(
                        SurveyType.MARKETING,
                        LayerType.USER_DRIVEN,
                        setOf(EntityType.LANE_SURVEY)
                    )
                }
            }

            else -> {
                // Do nothing
            }
        }


        // Handle map drawable types
        when (mapDrawablesType) {


            MapDrawablesType.BUILDING_VISION_PLANNING -> {
                Timber.tag("SomeAction")
                Timber.e("Block 2 : BUILDING_VISION_PLANNING")
                val visionPolygons: Polygon = mapLayerController.visionPlanningPolygons.find {

                    it.b().toString()
                        .equals(MapDrawablesType.BUILDING_VISION_PLANNING.id + "@" + entityId)
                } ?: run {
                    Timber.tag("onSomeAction")
                    Timber.d("Vision Polygon not found: mapDrawbleType: $mapDrawablesType" + "" + entityId)
                    return
                }
                Timber.tag("SomeAction")
                Timber.e("Block 2 : BUILDING_VISION_PLANNING : Poly found")
                val polygonStrokeColor = Color.parseColor("")
                val fillColor = Color.parseColor("")

                // Create a new PolygonOptions object to specify the appearance
                val polygonOptions = PolygonOptions().apply {
                    c(visionPolygons.a())
                    A = polygonStrokeColor
                    z = fillColor
                }

                // Add the new polygon to the map with the specified options
                val newPolygon = map.c(polygonOptions).apply {
                    f(true)
                    k(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id + "@" + entityId)
                }

                // Remove the old polygon
                visionPolygons.e()
                mapLayerController.visionPlanningPolygons.remove(visionPolygons)

                // Update local data or perform other necessary actions
                mapLayerController.userDrivenPlanningPolygons.add(newPolygon)
                enableMapFilterLayer(MapDrawablesType.BUILDING_USER_DRIVEN_PLANNING.id)
            }

            MapDrawablesType.BUILDING_VISION_MARKETING -> {
                Timber.tag("SomeAction")
                Timber.e("Block 1 : BUILDING_VISION_MARKETING")
                val visionPolygons: Polygon = mapLayerController.visionMarketingPolygons.find {

                    it.b().toString()
                        .equals(MapDrawablesType.BUILDING_VISION_MARKETING.id + "@" + entityId)
                } ?: run {
                    Timber.tag("onSomeAction")
                    Timber.d("Vision Polygon not found: mapDrawbleType: $mapDrawablesType" + "" + entityId)
                    return
                }
                Timber.tag("SomeAction")
                Timber.e("Block 1 : BUILDING_VISION_MARKETING : Poly found")
                val polygonStrokeColor = Color.parseColor("")
                val fillColor = Color.parseColor("")

                // Create a new PolygonOptions object to specify the appearance
                val polygonOptions = PolygonOptions().apply {
                    c(visionPolygons.a())
                    A = polygonStrokeColor
                    z = fillColor
                }

                // Add the new polygon to the map with the specified options
                val newPolygon = map.c(polygonOptions).apply {
                    f(true)
                    k(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id + "@" + entityId)
                }

                // Remove the old polygon
                visionPolygons.e()
                MapLayerController.surveyPolygonOptions[1]?.put(newPolygon.b().toString(), polygonOptions)
                mapLayerController.userDrivenMarketingPolygons.add(newPolygon)
                enableMapFilterLayer(MapDrawablesType.BUILDING_USER_DRIVEN_MARKETING.id)
            }

            else -> Unit
        }
    }

}
