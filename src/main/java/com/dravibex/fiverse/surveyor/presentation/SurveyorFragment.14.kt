package com.dravibex.fiverse.surveyor.presentation

import android.annotation.SuppressLint
import android.os.RemoteException
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_search.presentation.SearchView
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.EasyDebounce
import com.dravibex.fiverse.utils.maps.ShowPopUp
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

/**
 * This is the surveyor map screen. It also acts as the listener for bottom sheets, form saving,
 * permission tracking and polygon creation.
 */
@AndroidEntryPoint
class SurveyorFragment : Fragment(
    R.layout.fragment_surveyor
), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    lateinit var binding: FragmentSurveyorBinding
    private var bottomSheetFragment: SurveyorAlertSheet? = null
    var currentPopupWindow: PopupWindow? = null
    private var isBottomSheetOpen: Boolean = false
    private var isPolylineEditingInProgress = false

    lateinit var map: GoogleMap

    private lateinit var polygonCreatingManager: PolygonCreatingManager

    private lateinit var selectedMapObjLatLng: LatLng
    /**
     * Set to true together with pauseSurvey when the location is outside the polygon and beyond
     * range.
     */
    private val isSurveyorAutoPaused = MutableLiveData(false)
    private var selectedMapObjID: String? = null
    private var currentOperationType = MutableLiveData<AddNwLayerType>()
    /**
     * Insertion order matters here, because linkNewSegment treats the first and last entries as
     * the two ends of the chain.
     */
    var selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode>()
    private var buildingCreationMarkers = MutableLiveData<List<Marker>>()

    // Debounce key for GIS data requests
    private val GIS_API_CALL: String = "GIS_API_CALL"

    /**
     * Requires selectedRoadSegments to be non-empty, since first() and last() on its entries throw
     * otherwise. Links the new road to whichever end of the chain, oldest or newest segment, lies
     * nearer. Returns false and leaves the map untouched when neither end is within 20.
     */
    private fun linkNewSegment(newRoadId: Long, mapObjLine: Polyline): Boolean {
        // 1. Determine Which Edge points we use for tracking
        val last = selectedRoadSegments.entries.last()
        val first = selectedRoadSegments.entries.first()

        // 2. Last Added Road Line Boundary Points
        val lastRoad = listOf(
            last.value.initialPointMarker.a(),
            last.value.finalPointMarker.a()
        )

        // 3. Compare the current road points with the last and the first road
        val lastRoadPrediction = MapUtility.findClosestSegment(mapObjLine.c(), lastRoad)
        Timber.i("Last line Prediction: $lastRoadPrediction")

        val firstRoad = listOf(
            first.value.initialPointMarker.a(),
            first.value.finalPointMarker.a()
        )

        val firstLinePrediction = MapUtility.findClosestSegment(mapObjLine.c(), firstRoad)
        Timber.i("First line Prediction: $firstLinePrediction")

        // 4. Find Closer First or Last
        val closerPrediction = if (lastRoadPrediction.first > firstLinePrediction.first) {
            Pair(first, firstLinePrediction)
        } else {
            Pair(last, lastRoadPrediction)
        }

        Timber.i("Distance: ${closerPrediction.second.first}")

        // 5. check if distance is within 20
        if (closerPrediction.second.first > 20.0) {
            return false
        }

        // 6. Based on Left or Right put newRoadId
        if (closerPrediction.second.second.third.contains("right")) {
            // Reassigning an existing key keeps its place in the LinkedHashMap, so the chain order
            // survives the copy.
            selectedRoadSegments[closerPrediction.first.key] = closerPrediction.first.value.copy(
                rightNodeID = newRoadId
            )
        } else {
            selectedRoadSegments[closerPrediction.first.key] = closerPrediction.first.value.copy(
                leftNodeID = newRoadId
            )
        }
        return true
    }

    fun loadKmlFileOnMap(
        kmlLinkedWithPolygon: String,
    ): List<ParsedSubPolygonData> {
        val data = getBoundsFromKml(getCircleFile(File(kmlLinkedWithPolygon)))
        // The camera jumps to the KML bounds at zoom 20 without animation before the sub-polygons
        // are returned.
        focusOnMap(data.bounds, zoom = 20f, animate = false)
        return data.subPolygons
    }

    private fun locationAlertDialog() {
        // Set before showing, so locationRangeAlert does not stack another sheet while this one is
        // open.
        isBottomSheetOpen = true
        bottomSheetFragment = SurveyorAlertSheet()
        bottomSheetFragment?.surveyorFragment = this// Show the bottom sheet dialog
        bottomSheetFragment?.show(childFragmentManager, bottomSheetFragment?.tag)
    }

    /**
     * Returns true only when the location is inside the polygon but farther than the beyond
     * threshold, or when an exception was logged. With thresholds of 500 and 200: inside at 300
     * returns false with no sheet, and outside at 300 opens the sheet and returns false. Outside
     * at 600 auto-pauses the survey and returns false, and inside at 600 opens the sheet and
     * returns true.
     */
    private fun locationRangeAlert(location: LatLng): Boolean {
        try {
            val (isLocationInPolygonRange, range) = isLocationInPolygonRange(location)
            // Only the first element of each returned pair is used as a threshold.
            val beyondRange = viewModel.getMasterDataValidation("YCHZVN", 500.0)
            val warnRange = viewModel.getMasterDataValidation("QPIYHC", 200.0)

            if (isLocationInPolygonRange && range <= beyondRange.first) return false

            if (!isLocationInPolygonRange && range > beyondRange.first) {
                isSurveyorAutoPaused.j(true)
                pauseSurvey()
                // The pause has already happened, so an open sheet only suppresses a second sheet.
                if (isBottomSheetOpen) return false
                locationAlertDialog()
            } else if (range > warnRange.first && !isBottomSheetOpen) {
                locationAlertDialog()
            }

            return isLocationInPolygonRange && range > beyondRange.first
        } catch (exception: Exception) {
            Timber.v(exception)
        }
        return true
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun mapEventListeners() {
        map.o {
            val zoom = map.g().x
            // GIS data is only loaded from zoom level 17 on
            if (zoom >= 17.0f) {
                val bounds = map.i().r().A
                updateMapData(bounds, zoom)
                // Zoomed-in moves refresh map data at once, while the layer requests go through
                // the debounce under a single key with a 1000 ms window. Four events are sent: the
                // seven site layers together, then FIBER_PATH, OH_FIBER and UG_FIBER one at a
                // time.
                EasyDebounce.debounce(GIS_API_CALL, 1000.milliseconds) {
                    val layerViewModel = gisLayerSharedViewModel
                    // Site layers first, then each fiber layer in its own request
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "true",
                                LayerTransaction.RSU to "true",
                                LayerTransaction.IWAN to "true",
                                LayerTransaction.GIS_FAT_BOX to "true",
                                LayerTransaction.POP to "true",
                                LayerTransaction.FOURG_SITE to "true",
                                LayerTransaction.FIVEG_SITE to "true",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "true",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "true",
                                LayerTransaction.UG_FIBER to "false"
                            )
                        )
                    )
                    layerViewModel.onEvent(
                        SurveyorEvents.TriggerGisDataEvent(
                            linkedMapOf(
                                LayerTransaction.GIS_ODF to "false",
                                LayerTransaction.RSU to "false",
                                LayerTransaction.IWAN to "false",
                                LayerTransaction.GIS_FAT_BOX to "false",
                                LayerTransaction.POP to "false",
                                LayerTransaction.FOURG_SITE to "false",
                                LayerTransaction.FIVEG_SITE to "false",
                                LayerTransaction.FIBER_PATH to "false",
                                LayerTransaction.OH_FIBER to "false",
                                LayerTransaction.UG_FIBER to "true"
                            )
                        )
                    )
                }
            } else {
                // Below zoom 17 the GIS layers are cleared instead of requested, and the search
                // centre below is updated in both cases.
                gisLayerSharedViewModel.onEvent(SurveyorEvents.TriggerClearMapGisDataEvent)
            }
            SearchView.updateMapCenter(binding.searchView, map.g().w)
        }

        val onMapLongClick: (LatLng) -> Unit = onMapLongClick@{
            Timber.d("selectedMapObjID: $selectedMapObjID")
            val manager = polygonCreatingManager
            Timber.tag("PolygonManager")
            Timber.e("Map Long Click: ${it.latitude}, ${it.longitude}")
            if (manager.isCreatingPolygon) {
                Timber.tag("PolygonManager")
                Timber.e("Map Long Click: ${it.latitude}, ${it.longitude}")
                // The first vertex has no previous circle to check against, so it is added
                // unconditionally.
                if (manager.vertices.isEmpty()) {
                    manager.addVertex(it)
                } else {
                    // The distance must be strictly less than the circle radius, and a null circle
                    // falls through to the dialog.
                    val circle = manager.rangeCircle
                    // A new vertex has to lie inside the range circle of the previous one
                    if (circle != null &&
                        MapUtility.distanceBetween(circle.a(), it) < manager.rangeCircle!!.b()
                    ) {
                        manager.addVertex(it)
                    } else {
                        val context = manager.context
                        CustomDialogFragment.newInstance(
                            2131230981,
                            context.getString(2132017726),
                            "Your distance from previous marker\nto new marker should be within 30m.",
                            context.getString(2132017280),
                            context.getString(2132017839),
                            false,
                            {},
                            {}
                        ).show(manager.fragment.childFragmentManager, "missingRoadSubmitDialog")
                    }
                }
            }

            // A null tracking value counts as tracking, and only an explicit false blocks the
            // actions below.
            if (LocationService.isTracking.d() != false &&
                !MapDrawablesType.SURVEY_MODE_SETUP.id.equals(selectedMapObjID) &&
                !isPolylineEditingInProgress
            ) {
                selectedMapObjLatLng = it
                if (currentOperationType.d() == AddNwLayerType.BUILDING) {
                    val markers = buildingCreationMarkers.d()
                    // While building markers are already placed and their action bar is shown,
                    // further long presses are ignored.
                    if (!markers.isNullOrEmpty() &&
                        binding.buildingCreationActions.visibility == View.VISIBLE
                    ) {
                        return@onMapLongClick
                    }
                    val message = getString(2132017579)
                    if (validateOperation("ZWUJHV", message, 50.0, showAlert = false)) {
                        val vertices = onLongPressedCreatePolygonVertices(it)
                        val updatedMarkers = ArrayList<Marker>()
                        for (vertex in vertices) {
                            val marker = MapUtility.addMarker(map, vertex, 0, true, null)
                            // A null marker is skipped and does not count toward the hint
                            // threshold.
                            if (marker != null) {
                                val existingMarkers = buildingCreationMarkers.d() ?: ArrayList()
                                if (existingMarkers.isNotEmpty()) {
                                    updatedMarkers.addAll(buildingCreationMarkers.d()!!.toList())
                                }
                                updatedMarkers.add(marker)
                                buildingCreationMarkers.j(updatedMarkers)
                                binding.buildingCreationActions.visibility = View.VISIBLE
                                // The hint stays until at least three markers exist, the fewest
                                // that outline a polygon.
                                if (updatedMarkers.size >= 3) {
                                    binding.buildingCreationHint.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else if (!anyMajorDialogVisible()) {
                    addLayerItem(it)
                }
            }
        }
        // Registers the long click listener directly through the map delegate
        val mapDelegate = map.a
        try {
            val listenerStub = v4.l_2(onMapLongClick)
            val parcel = mapDelegate.A()
            s4.j_2.d(parcel, listenerStub)
            mapDelegate.E(parcel, 29)
        } catch (e: RemoteException) {
            // A RemoteException from the map service is rethrown unchecked as
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }

        map.p {
            ShowPopUp(requireContext(), map, binding.surveyorMap, currentPopupWindow).show()
        }
    }
}
