/*
 * Runs a surveyor map screen. It starts or stops a location service as the GPS provider turns on
 * or off, turns marker taps into a missing road drawn between two points, and paints buildings as
 * coloured polygons with pin markers. Taps fill operationalRoadMarkers and reshape
 * operationalRoadLine; when an existing map object is reached, submitMissingRoadData is called,
 * and clearMissingRoadOperationalData resets that state by setting selectedMapObjID to the text
 * "null". Building drawing runs in lifecycleScope on the main dispatcher and records what it drew
 * in plottedWorkableEntities, ActivityMarkerCache and the view model's cachedBuilding. map is
 * lateinit, so it must be assigned before setMapSettings or any drawing runs.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.createNewStartEndPointEntity
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import keys.toKeyPart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Stack
import kotlin.random.Random
import app.map.callback.GoogleMapEventHandler
import app.map.callback.MapReadyListener
import app.map.callback.MarkerDragListener
import app.map.callback.OnCircleClickListener
import app.map.callback.OnMapStateListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

/**
 * Hilt entry point, so the fragment can receive injected members and the Hilt-provided view model
 * below.
 */
@AndroidEntryPoint
class SurveyorFragment : Fragment(), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMapEventHandler, OnCircleClickListener, MapReadyListener,
    OnSaveFormActionInterface, MarkerDragListener, OnMapStateListener,PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    companion object {
        /**
         * Passed as the tag to showFragmentToastMessage.
         */
        val TAG: String = SurveyorFragment::class.java.simpleName

    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; the
     * onMapReady shown here leaves it unassigned.
     */
    lateinit var map: GoogleMap
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment and survives
     * configuration changes.
     */
    val viewModel by viewModels<SurveyorFragmentViewModel>()
    // Map fragment Activities Callbacks
    /**
     * This function will be called when google map fragment is ready to use
     */
    override fun onMapReady(googleMap: GoogleMap) {

    }
    /**
     * This function will be called when a bottom sheet is fully expand on the map
     */
    override fun onBottomSheetFullExpanded() {
        try {
        } catch (e: NullPointerException) {
            Timber.d(e)
        }
    }
    /**
     * In the code shown, it is used only as a prefix for the marker click log line.
     */
    private val BUILDINGS_ARGS_KEY = "buildings_args_key"
    private val operationalContainerID = "OperationalContainerID"
    /**
     * Called when the GPS provider is switched on or off. When it turns on, this hides the banner,
     * starts location tracking, replays the stored locations and reapplies map settings. When it
     * turns off, this shows the banner and stops the service.
     */
    override fun onStateChanged(isEnabled: Boolean, providerId: String) {
        // Guards against callbacks that arrive after the view is gone, because binding is only
        // valid while the view exists.
        if (!isAdded || view == null) return
        if (isEnabled) {
            binding.gpsEnableContainer.hide()
            startLocationService()
            restoreLastLocationListOnCoordinateReceiver()
            // Reapplies settings such as isMyLocationEnabled after GPS comes back.
            setMapSettings()
        } else {
            binding.gpsEnableContainer.show()
            stopLocationService()
        }
    }
    private var isSurveyorUser: Boolean = false
    /**
     * The line of the missing road being drawn. While it is null, road taps are not handled and
     * onMapMarkerClick returns false.
     */
    private var operationalRoadLine: Polyline? = null
    private lateinit var serviceIntent: Intent
    /**
     * Checked with isInitialized before use. The text "null" means no object is selected after a
     * clear.
     */
    private lateinit var selectedMapObjID: String
    /**
     * Markers of the road being drawn, start first. Markers with a null mapObjId were placed by
     * the user; markers with a mapObjId belong to existing objects.
     */
    private var operationalRoadMarkers: MutableList<Marker> = mutableListOf()
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    @JvmField
    var lastEntryEndPoint = Stack<String?>()
    /**
     * Returns true to consume the tap only while the missing road layer is visible and a road line
     * exists; otherwise it returns false so the map's default handling runs.
     */
    override fun onMapMarkerClick(markerView: Marker?, clickedLatLng: LatLng): Boolean {
        Timber.e(BUILDINGS_ARGS_KEY.plus("_ onMapMarkerClick_${operationalSurvey.name}"))

        if (mapLayerController.isMapLayerVisible(
                EntityType.ROAD,
                layerType = LayerType.MISSING,
                isArVisible = viewModel.isArMode.value
            )
        ) {
            operationalRoadLine?.let { roadLine ->
                if (operationalRoadMarkers.size == 1 && ::selectedMapObjID.isInitialized && selectedMapObjID != "null") {
                    clearMissingRoadOperationalData()
                }
                showFragmentToastMessage(
                    TAG,
                    "Start Missing Road Creation", isResId = true,
                )
                if (operationalRoadMarkers.size == 1) {
                    val firstMarker = operationalRoadMarkers[0]
                    val secondMarker: Marker? = markerView

                    // The first marker's position and the tapped position are compared, so a tap
                    // near the start counts as the same point even if markerView differs.
                    val latLngSameMarkerTapped = listOf(firstMarker.position, clickedLatLng)

                    if (latLngSameMarkerTapped.size == 2) {
                        val firstPoint = latLngSameMarkerTapped[0]
                        val secondPoint = latLngSameMarkerTapped[1]
                        // A tap within 10 of the start, as measured by distanceTo, removes the
                        // tapped marker and consumes the tap, so the road never has zero length.
                        if (firstPoint.distanceTo(secondPoint) <= 10) {
                            showFragmentToastMessage(
                                TAG,
                                "Same position marker clicked", isResId = false,
                                durationLong = false
                            )
                            secondMarker?.remove()
                            return true
                        }
                    }
                }
                // With two markers, if either the start or the tapped marker carries a mapObjId,
                // the road is joined to that object and submitted at once.
                if (operationalRoadMarkers.size == 2
                ) {
                    val firstPoint = operationalRoadMarkers[0]
                    val secondPoint = markerView
                    val isPreviouslyUsedMarker =
                        arrayOf(firstPoint, secondPoint).any { points ->
                            points?.mapObjId != null
                        }

                    if (isPreviouslyUsedMarker) {
                        listOfNotNull(firstPoint, secondPoint).firstOrNull { it.mapObjId != null }?.let { oldMarker ->
                            selectedMapObjID = if (oldMarker.mapObjId?.contains("road") == true) {
                                oldMarker.mapObjId.toString()
                            } else {
                                operationalRoadLine?.layerKey.toString()
                            }
                        }
                        // The tapped marker is removed before submitting, so it is not left on the
                        // map as a loose end point.
                        secondPoint?.remove()
                        submitMissingRoadData()
                        return true
                    }

                }
                // Only fresh markers with no mapObjId count as the start or the previous end.
                // Example: with [S, E], a tap T gives [S, E, T]; E is then removed from the map
                // and the list, leaving [S, T] as the line's points.
                if (operationalRoadMarkers.size == 1 || operationalRoadMarkers.size == 2) {
                    val startMarker: Marker? =
                        operationalRoadMarkers.firstOrNull()?.takeIf { it.mapObjId == null }
                    val endMarker: Marker? =
                        operationalRoadMarkers.getOrNull(1)?.takeIf { it.mapObjId == null }

                    markerView?.let { operationalRoadMarkers.add(it) }
                    // A line needs a fresh start and at least two markers; the first point of the
                    // updated line is pushed as "lat,lng".
                    if (operationalRoadMarkers.size > 1 && startMarker != null) {
                        if (endMarker != null) {
                            endMarker.remove()
                            operationalRoadMarkers.remove(endMarker)
                        }
                        roadLine.updatePoints(operationalRoadMarkers.map { it.position })
                        operationalRoadLine?.let {
                            lastEntryEndPoint.push("${it.getFirstPoint()?.latitude},${it.getFirstPoint()?.longitude}")
                        }
                        return true
                    }
                    // Reached when the tap only sets the first point, or when the start is an
                    // existing object. The marker gets an end-point icon chosen by the user's
                    // survey type.
                    markerView?.setIcon(BitmapDescriptorFactory.fromBitmap(if (viewModel.currentUserSurveyType == SurveyType.MARKETING) {
                        BitmapFactory.decodeResource(resources, R.drawable.marketing_planned_missing_end_points)
                    } else {
                        BitmapFactory.decodeResource(resources, R.drawable.or_planned_missing_end_points)
                    }))
                }
                return true
            }
        }
        return false
    }
    /**
     * isMyLocationEnabled needs location permission to be granted, or the Maps SDK throws
     * SecurityException. clearMapCaches runs before the new settings are applied.
     */
    override fun setMapSettings() {
        map.apply {
            clearMapCaches()
            isMyLocationEnabled = true
            isTrafficEnabled = false
            isBuildingsEnabled = false
            uiSettings?.zoomControlsEnabled = true
            uiSettings?.setAllGesturesEnabled(true)
            uiSettings?.isIndoorLevelPickerEnabled = false
            uiSettings?.isZoomControlsEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false
        }
    }
    /**
     * Called when a map layer key is selected.
     *
     * @param mapLayerKey The key identifying the selected tile layer.
     */
    override fun onMapLayerKeySelected(mapLayerKey: String?) {

    }
    /**
     * Hands the finished drag to updateLocation.
     */
    override fun dragEnded(markerDragObject: GoogleMapManager.MarkerDragObject) {
        Timber.e("dragEnded")
        updateLocation(markerDragObject)
    }
    /**
     * Does nothing on a null or empty list. Otherwise it passes the stored locations to the
     * activity, oldest first by time. The host must be MainActivity, or the cast throws
     * ClassCastException.
     */
    private fun restoreLastLocationListOnCoordinateReceiver() {
        Timber.e("Setting up surveyor")
        if (viewModel.lastLocationList.isNullOrEmpty()) return


        (requireActivity() as MainActivity).setLatestLocation(
            viewModel.lastLocationList.sortedBy { it.time }.toList()
        )

    }
    /**
     * @param operationalSurvey
     * @param showProgressBar
     * @param markBuildingWithEachStartPoint
     *
     * This function will take data and draw polygon
     */
    private fun drawOperationalRoadOnMap(
        operationalSurvey: OperationalSurvey?,
        showProgressBar: Boolean,
        markBuildingWithEachStartPoint: Boolean
    ) {
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. The
        // progress bar, if requested, is shown only while the polygons and associated roads are
        // rendered.
        lifecycleScope.launch {
            if (showProgressBar) binding.mapProgressBar.show()

            val operationalMapRender =
                getOperationalMapRender(operationalSurvey, markBuildingWithEachStartPoint)

            // A null render skips both map layers but still hides the progress bar.
            operationalMapRender?.let {
                map.renderPolygonMapLayer(it)
                map.renderAssociatedRoadMapLayer(it)
            }

            if (showProgressBar) binding.mapProgressBar.hide()

            // Called from an IO context, but drawCompletedBuildingComponents relaunches on
            // Main.immediate, so its map calls still run on the main thread.
            withContext(Dispatchers.IO) {
                operationalMapRender?.buildings?.let { drawCompletedBuildingComponents(it) }
            }
        }
    }
    private val workedPolygons = mutableListOf<Polygon>()
    private var assignedOrID: String? = null
    /**
     * @param buildings
     *
     * This function will draw the completed building with  all possible buildings detail drawing
     *
     */
    private fun drawCompletedBuildingComponents(
        buildings: List<BuildingLocationEntity>,
        isSubmittedBuilding: Boolean = false
    ) {

        // Main.immediate runs at once when already on the main thread and dispatches otherwise,
        // which is needed because map objects may only be touched on the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Existing polygons are removed first, so redraws do not stack copies.
            removePolygonsFromMap()

            val polygonOptions = mutableListOf<PolygonOptions>()

            buildings.forEach { building ->

                building.buildingID ?: return@forEach
                // Filters, in order: missing-building flow unless it is RTU, RTU that is not yet
                // submitted, and submitted buildings unless isSubmittedBuilding is true. With the
                // default false, submitted buildings are skipped entirely.
                if (building.isMissingBuildingFlow && !building.isRTUFlow) return@forEach
                if (!building.isSubmitted && building.isRTUFlow) return@forEach
                if (!isSubmittedBuilding && building.isSubmitted) return@forEach
                // Hides the cached activity marker of an unassigned building that has coordinates.
                if (!building.isAssigned && building.latitude != null && building.longitude != null) {
                    ActivityMarkerCache.buildingActivityMarkers[building.buildingID]?.visible = false
                }
                // Skips a building already plotted as an assigned entity with the same id.
                // Otherwise the building is recorded, so later passes do not draw it twice.
                if (plottedWorkableEntities.any { it is AssignedWorkableEntity && it.workedEntityID == building.buildingID }) return@forEach
                plottedWorkableEntities += building

                // A polygon needs at least three points; shorter outlines get no polygon but can
                // still get a marker.
                building.buildingCoordinatesEntity?.toLatLngList()
                    ?.takeIf { it.size >= 3 }
                    ?.let {
                        workedPolygons += PolygonOptions()
                            .setPoints(it)
                            .apply {
                                antiAlias = true
                                // The tag has the form "type:<building
                                // value>_<buildingID>_<isAssigned>".
                                tag = "type:${EntityType.BUILDING.value}_${building.buildingID}_${building.isAssigned}"

                                // Submitted buildings are green with a fill at alpha 0x33 (about
                                // 20%). Those without an assigned colour are red. The rest use
                                // their assigned colour, with the fill at half alpha, or
                                // transparent if the colour is null.
                                if (building.isSubmitted) {
                                    strokeColor = Color.GREEN
                                    fillColor = "#3300FF00".toColorInt()
                                } else if (building.assignedEntityColor == null) {
                                    strokeColor = Color.RED
                                    fillColor = "#33FF0000".toColorInt()
                                } else {
                                    strokeColor = building.assignedEntityColor
                                    fillColor =
                                        building.assignedEntityColor?.let { Utility.colorWithAlpha(it, 0.5f) }
                                            ?: Color.TRANSPARENT
                                }
                                // Only assigned buildings take clicks, and they get a 5f stroke
                                // against 0.5f for the rest.
                                clickable = building.isAssigned
                                strokeWidth = if (building.isAssigned) 5f else 0.5f
                            }
                        // The copy without a map reference is what is drawn or animated after the
                        // loop.
                        polygonOptions.add(workedPolygons.last().cloneWithoutMapReference())
                    }
                if (building.latitude != null && building.longitude != null) {
                    ActivityMarkerCache.buildingActivityMarkers[building.buildingID]?.visible = false
                    // Above zoom 16, unsubmitted buildings get a fully transparent marker at the
                    // centroid. At lower zoom, or for submitted buildings, a visible cached marker
                    // is used instead.
                    if (map.cameraPosition.zoom > 16.0f && !building.isSubmitted) {
                        building.buildingCoordinatesEntity?.getCentroid()
                            ?.let { centroid ->
                                plottedWorkableEntities += building
                                val marker: Marker? = map.addNewMarker(
                                    MarkerOptions()
                                        .title("building marker ${building.getName()}")
                                        .position(centroid)
                                        .alpha(0.0f)
                                        .zIndex(CompanionConstants.SURVEYOR_BUILDING_ZINDEX)
                                        .icon(getAssetBitmapDescriptor(checkNotNull(requireContext()), "location_pin.svg","Drawing Completed Building Marker"))
                                        .anchor(0.5f, 0.9f)
                                )
                            }
                    } else {
                        // Creates a marker only the first time a building id is seen, or when the
                        // cached value is null, and reuses it afterwards.
                        ActivityMarkerCache.buildingActivityMarkers.getOrPut(building.buildingID) {
                            val centroid = building.buildingCoordinatesEntity?.getCentroid()
                            centroid?.let {
                                map.addNewMarker(
                                    MarkerOptions()
                                        .title("building marker ${building.getName()}")
                                        .position(it)
                                        .zIndex(CompanionConstants.SURVEYOR_OPERATIONAL_TOOLS_ZINDEX)
                                        .icon(getAssetBitmapDescriptor(checkNotNull(requireContext()), "location_pin.svg","Drawing Completed Building Marker"))
                                        .anchor(0.5f, 0.9f)
                                )

                            }
                        }
                        // A reused marker was hidden above, so it is shown again.
                        ActivityMarkerCache.buildingActivityMarkers[building.buildingID]?.visible = true
                    }
                }
                // Every building that passes the filters is cached, including those without a
                // polygon.
                viewModel.cachedBuilding += building

            }
            // Set after the loop, once every building has been handled.
            plottingCompleted = true
            // Animates only when a survey has been set, its opening animation is on, and there is
            // something to draw. Otherwise fillPolygons runs, even with an empty list.
            if (::operationalSurvey.isInitialized && operationalSurvey.openingAnimationEnabled && polygonOptions.isNotEmpty()) {
                animatePolygons(map, polygonOptions)
            } else {
                fillPolygons(polygonOptions, map)
            }
        }
    }
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm a")
    private var surveyTypeLive: LiveData<SurveyType>? = null
    private var surveyTypeObserver: Observer<SurveyType>? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isDrawingInProgress = false
    private var operationalMapRenderElementDeferred: Deferred<OperationalMapRender>? = null
    /**
     * Finds the missing road whose key matches [polygonId].
     * @param polygonId
     * @param layerType
     */
    private fun getRoadPolylineOption(polygonId: String, layerType: LayerType): Polyline? {
        val segments = polygonId.split("_")
        val linkedPolylines = mutableMapOf<String, Polyline?>()
        if (!segments.lastOrNull()?.contains("null")
                .orFalse() && viewModel.isSurveyorMode.value == true && layerType == LayerType.MISSING
        ) {
            // The matched segment is pushed even when no polyline is found.
            lastEntryEndPoint.push(segments.lastOrNull())
            // If the controller has no missing roads, the map's layer objects are scanned instead,
            // keeping the polyline with the latest timestamp for each road id from getRoadKeys.
            if (mapLayerController.getLayerList(
                    EntityType.ROAD,
                    LayerType.MISSING,
                    viewModel.currentUserSurveyType
                )
                    .orEmpty().isEmpty()
            ) {
                map.getMapLayerListsObjectMapByFilter(
                    listOf(
                        EntityType.ROAD.value,
                        layerType.value
                    )
                )?.values?.forEach { polylineLists ->
                    polylineLists.forEach { polyline ->
                        if (polyline is Polyline && polyline.getLayerKey()
                                .contains("${EntityType.ROAD.value}_${layerType.value}")
                        ) {
                            val polyRoadKeys = MapLayerKeys.getRoadKeys(polyline.getLayerKey())
                            val pc_road_mdm_id = polyRoadKeys.second
                            if (linkedPolylines[pc_road_mdm_id] == null) {
                                linkedPolylines[pc_road_mdm_id] = polyline
                            } else if (linkedPolylines[pc_road_mdm_id]
                                    .getTimeStamp() < polyline.getTimeStamp()
                            ) {
                                linkedPolylines[pc_road_mdm_id.orEmpty()] = polyline
                            }
                        }
                    }
                }
            }
            // The controller's polylines are added last, so they replace scanned entries that
            // share a road id.
            with(LayerType.MISSING) {
                mapLayerController.getLayerList(
                    EntityType.ROAD,
                    this,
                    viewModel.currentUserSurveyType
                )?.forEach { polyline ->
                    if (polyline is Polyline && polyline.getLayerKey().contains("${EntityType.ROAD.value}_${this.value}")) {
                        val polyRoadKeys = MapLayerKeys.getRoadKeys(polyline.getLayerKey())
                        val pc_road_mdm_id = polyRoadKeys.second
                        linkedPolylines[pc_road_mdm_id] = polyline
                    }
                }
            }

            val selectedModelObj = linkedPolylines.values.firstOrNull {
                segments.lastOrNull().toString() == it?.getLayerKey()?.substringAfterLast("_")
            }
            // Every branch returns the same polyline.
            return when (polygonId) {
                CompanionConstants.DASHBOARD -> return selectedModelObj
                LayerObjectKey.MAP_TAP_LAYER -> return selectedModelObj
                else -> selectedModelObj
            }
        } else {
            return null
        }
    }
    /**
     * This function will return current selected Polyline as Operational Road
     */
    private fun selectedMissingRoad(): Polyline? {
        // Throws if selectedMapObjID was never assigned.
        return getRoadPolylineOption(selectedMapObjID, LayerType.MISSING)
    }
    /**
     * Removes the markers and the line of the missing road being marked.
     */
    private fun clearMissingRoadOperationalData() {
        // Markers with a null or non-empty mapObjId are removed from the map. A marker whose
        // mapObjId is empty stays on the map but is still dropped from the list.
        operationalRoadMarkers.forEach {
            if (it.mapObjId == null || it.mapObjId?.isNotEmpty().orFalse()) {
                it.remove()
            }
        }

        operationalRoadLine?.remove()
        operationalRoadMarkers.clear()
        operationalRoadLine = null
        // This text value is what onMapMarkerClick checks as "nothing selected".
        selectedMapObjID = "null"
    }
    @SuppressLint("SetTextI18n")
    private fun fetchNewPerformances() {
        try {
            Timber.e("fetchingPerformance: ${viewModel.currentUserID.value.toString()}")
            if (isOnline()){
                viewModel.getLastTwoPerformMonthData(viewModel.currentUserID.value.toString())


            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
    override fun onMapScaleChanged(zoomLevel: Float) {

    }
}
