package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonManagerState
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolylineAppearance
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback,
    OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    private lateinit var permissionTrackingManager: PermissionTrackingManager

    private var selectedMapObjID:String = ""
    private var isSurveyorUser=false
    private var lastSelectedMarkerPosition: LatLng? = null
    lateinit var map: GoogleMap
    lateinit var binding: FragmentSurveyorBinding
    private lateinit var polygonCreatingManager: PolygonCreatingManager

    /**
     * Clears the drawing and leaves drawing mode. The listener gets isDrawn false with no editing
     * markers or polylines, and polygonType is kept.
     */
    private fun onResetPolygonsClick(view: View) {
        polygonCreatingManager.clear()
        polygonCreatingManager.isDrawn = false
        (polygonCreatingManager.stateChangeListener as PolygonCreatingManager.PolygonCreatingManagerStateChangeListener)
            .onPolygonManagerStateChange(PolygonManagerState(
                isDrawn = false,
                polygonType=polygonCreatingManager.polygonType,
                editingPolygonMarkers = null,
                editingPolygonPolylines = null))
        // Permission-tracking polygons are cleared after the drawing state is reset.
        permissionTrackingManager.clearPolygons()
    }

    private fun handleMarkerLocationUpdate(marker: Marker) {
        val id = marker.c().toString()
        val markerId = id.split("@").first()
        // Dispatch is by the "<type>@" prefix of the marker's id. An unmatched prefix leaves this
        // null, so a valid move is kept with no update call.
        var updateLocationApi: ((String, LatLng) -> Any?)? = null

        // Per its use below, first is read as the maximum allowed move distance and must be a
        // Number, and second is the error text shown on rejection.
        val masterValidation = viewModel.getMasterDataValidation("YKFJYH", 50.0)

        if (id.startsWith("${MapDrawablesType.TENTATIVE_ODF_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.TENTATIVE_ODF_MISSING_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.ODF_VISION_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateOdfMarkerLocation(markerId, position)

            }
        } else if (id.startsWith("${MapDrawablesType.POLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.POLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updatePoleLocation(markerId, position) }
        }else if (id.startsWith("${MapDrawablesType.ROAD_MARKER_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.ROAD_MARKER_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateUserMarkerLocation(markerId, position) }
        }else if (id.startsWith("${MapDrawablesType.OTB_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.OTB_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateOtbMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.MANHOLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.MANHOLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateManholeMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.HANDHOLE_USER_DRIVEN_PLANNING}@") || id.startsWith(
                "${MapDrawablesType.HANDHOLE_MISSING_PLANNING}@")) {
            updateLocationApi = { markerId, position -> viewModel.updateHandholeMarkerLocation(markerId, position) }
        }
        else if (id.startsWith("${MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_PLANNING}@") ||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_MISSING_PLANNING}@")||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_USER_DRIVEN_MARKETING}@")||
            id.startsWith("${MapDrawablesType.ROAD_CLOSURE_MISSING_MARKETING}@")
            ) {
            updateLocationApi = { markerId, position -> viewModel.updateRoadClosureMarkerLocation(markerId, position) }
        }

        // A move is accepted only if the new position passes isLocationValid and lies within the
        // master distance of lastSelectedMarkerPosition. With no recorded position, the distance
        // is measured from 0,0.
        val isValid = isLocationValid(marker.a()) && run {
            val lng = lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            val distance = MapUtility.distance(marker.a(), lng)
            distance <= (masterValidation.first as Number).toDouble()
        }
        // Returning here skips the snap-back and the toast.
        if (isValid) {
            updateLocationApi?.invoke(markerId, marker.a())
            return
        }

        //set marker to the default position.
        marker.i(lastSelectedMarkerPosition!!)
        // A null message from the master data falls back to the generic location error string.
        showFragmentToastMessage(this@SurveyorFragment,
            masterValidation.second ?: getString(R.string.app_failed_to_validate_location_msg), false)
    }

    /**
     * Generic helper function to handle marker transactions for layer data
     */
    internal fun handleMarkerTransaction(result: GisLayerState, transaction: LayerTransaction, markerList: MutableList<Marker>, markerOptions: List<MarkerOptions>) {
        if (result.transaction.contains(transaction)) {
            // f() is called on every old marker before the list is emptied, so no handle is
            // dropped while still referenced.
            markerList.forEach { it.f() }
            markerList.clear()

            // Old markers are always removed, but new ones are only added when map.g().x is at
            // least 17.
            if (markerOptions.isNotEmpty() && (map.g().x >= 17f)) {
                // chunk size grows by one for every 20000 markers; each chunk is keyed by its index
                val chunkSize = ceil(markerOptions.size / 20000.0).toInt()
                val list = try {
                    markerOptions.chunked(chunkSize).mapIndexed { index, chunk -> chunk.associateBy { index } }
                } catch (e: IllegalArgumentException) {
                    emptyList()
                }
                Timber.d("Total records: ${markerOptions.size} == Chunk records: $chunkSize == subList size: ${list.size}")
                list.forEach {
                    markerList.addAll(it.entries.map { entry ->
                        map.b(entry.value)?.apply {
                            k(MapDrawablesType.FAT_GIS.value)
                        }!!
                    })
                    map.q(this)
                }
            }
        }
    }

    /**
     * Generic helper function to handle polyline transactions for layer data
     */
    internal fun handlePolylineTransaction(result: GisLayerState, transaction: LayerTransaction,polylineList: MutableList<Polyline>,polylineOptions: List<PolylineOptions>,colorResId: Int? = null) {
        if (result.transaction.contains(transaction)) {
            polylineList.forEach { it.f() }
            polylineList.clear()
            // As with markers, old polylines are always removed, and new ones are added only at
            // map.g().x of 17 or more.
            if (polylineOptions.isNotEmpty() && (map.g().x >= 17f)) {
                polylineList.addAll(polylineOptions.map { polylineOption ->
                    map.d(polylineOption).apply {
                        // colorResId is a color resource, resolved against the context. When it is
                        // null, the option's own color is kept.
                        colorResId?.let { colorId ->
                            GoogleMap(requireContext().getColor(colorId))
                        }
                    }
                })
            }
        }
    }

    /**
     * Insertion order is kept, and emptiness gates the lane lookup in highlightLaneSegments.
     */
    var selectedRoadSegments = LinkedHashMap<Long, LaneSegmentNode>()

    /**
     * lane selected from the map: fetch the road ids for the lane segment and highlight them
     */
    internal fun highlightLaneSegments(
        roadID: Long,
        laneID: Long,
        color: Int,
        topInsertion: Boolean = false
    ) {
        // Road ids are fetched only for a non-zero laneID while nothing is selected yet. Otherwise
        // only the given roadID is highlighted.
        laneID.takeIf { it != 0L  && selectedRoadSegments.isEmpty() }?.let {
            val roadIds = viewModel.getLaneSurveyRoadIDs(
                it,
                roadID,
                selectedMapObjID.toSurveyType().value
            )
            // Each call adds an observer tied to the view lifecycle, so results arriving after the
            // view is destroyed are not applied.
            roadIds.observe(viewLifecycleOwner) {
                Timber.d("Alex road ids: $it")
                it.forEach { laneRoadID ->changePolylineToLaneSelectionView(laneRoadID, laneID, color, false, topInsertion)}
            }
        } ?: changePolylineToLaneSelectionView(roadID, laneID, color,false, topInsertion)
    }


    private fun handleRequestPermission(requestPermissionType: RequestPermissionType) {
        when (requestPermissionType) {
            RequestPermissionType.ENTIRE_POLYGON -> {
                initiateEntirePolygonRequest()}
            RequestPermissionType.SUB_POLYGON -> {
                // polygon draw
                polygonCreatingManager.polylineAppearance = PolylineAppearance()
                polygonCreatingManager.isDrawn = true
                polygonCreatingManager.polygonType = "subPolygon"

                (polygonCreatingManager.stateChangeListener as PolygonCreatingManager.PolygonCreatingManagerStateChangeListener)
                    .onPolygonManagerStateChange(
                    PolygonManagerState(
                        isDrawn=true,
                        polygonType="subPolygon",
                        editingPolygonMarkers = null,
                        editingPolygonPolylines = null))

            }
            RequestPermissionType.SINGLE_POINT ->{initiateSinglePolygonRequest()}
            // Pole requests are ignored here.
            RequestPermissionType.POLE_REQUEST -> {}
        }

    }

    private fun handleViewMode() {
        Timber.tag("HandleViewMode")

        val currentSurveyType = viewModel.getCurrentUserSurveyType()

        Timber.e("currentUserSurveyType: $currentSurveyType, isSurveyorUser: $isSurveyorUser")
        // The action buttons are shown only to surveyor users, and the snap-to-road menu is always
        // hidden in this mode.
        binding.floatingActionButton2.visibility = if (isSurveyorUser) View.VISIBLE else View.GONE
        binding.floatingActionButton17.visibility = if (isSurveyorUser) View.VISIBLE else View.GONE
        binding.snapToRoadSwitchMenuBinding.root.visibility = View.GONE
        // Headers are hidden for non-surveyors, but this method never makes them visible again.
        if(!isSurveyorUser){
            binding.surveyorLayoutHeaderBinding.headerPrimaryView.visibility = View.GONE
            binding.surveyorLayoutHeaderBinding.headerSecondaryView.visibility = View.GONE
        }

    }




}
