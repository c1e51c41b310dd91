package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.data.kml.KmlLayer
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_search.presentation.SearchViewModel
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
    BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding
    lateinit var map: GoogleMap
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var startSurveyViewAutoHideTimerValue: Pair<Double, String>? = null
    private lateinit var polylineEditingManager: PolylineEditingManager
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val navArgs by navArgs<SurveyorFragmentArgs>()
    private var selectedMapObjID: String = ""
    private var polylineCollection: MutableSet<Polyline> = mutableSetOf()
    private fun deleteNetworkElementsDialog() {
        CustomDialogFragment.newInstance(
            2131231421,
            title = getString(R.string.title_delete_nw_elements),
            description = getString(R.string.msg_nw_elements),
            btnPositive = getString(R.string.delete_label),
            btnNegative = getString(R.string.cancel),
            shouldShowAsset = true,
            okButtonClick = {
                binding.cardView.visibility = View.GONE
                deleteMapDrawables()
            },
            cancelButtonClick = { }
        ).show(childFragmentManager, "ConfirmDeleteNwElementDialog")
    }
    private fun deletePolylineItems(itemsCnt: Int) {
        Timber.i("inside delete items $itemsCnt")
        Timber.d(polylineCollection.size.toString())
        if (polylineCollection.isEmpty()) {
            return
        }
        try {
            if (polylineCollection.size >= itemsCnt) {
                for (item in 0 until itemsCnt) {
                    // mutableSetOf keeps insertion order, so this removes the oldest entries
                    // first. For example, 5 entries and itemsCnt 3 leave 2. If itemsCnt is greater
                    // than the size, nothing is removed.
                    val itemToRemove = polylineCollection.elementAt(0)
                    polylineCollection.remove(itemToRemove)
                    Timber.i("inside delete items")
                    Timber.d(polylineCollection.size.toString())
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    private fun disableViewAfterDelay(view: View) {
        // Cancels any pending hide, so only the latest call's timer can hide a view.
        runnable?.let { handler.removeCallbacks(it) }
        view.visibility = View.VISIBLE
        val hideRunnable = Runnable {
            view.visibility = View.GONE
            removeCircle()
        }
        runnable = hideRunnable
        handler.postDelayed(
            hideRunnable, startSurveyViewAutoHideTimerValue?.first?.toLong() ?: 5000L
        )
    }
    /**
     * Returns Unit when the layer is added or needs no change, and null if anything throws.
     */
    private fun enableMapFilterLayer(filterId: String): Unit? {
        return try {
            val selectedLayer = mapLayerManager.findLayerById(filterId)
            val myLayers: MutableSet<MapLayerItem>? =
                viewModel.selectedMapLayers.value

            // An unknown id or an already-selected layer is a no-op. No event is sent.
            if (selectedLayer == null || myLayers?.contains(selectedLayer) == true) {
                return Unit
            }
            myLayers?.add(selectedLayer)
            // The set is mutated in place, then assigned back so the change is published.
            viewModel.selectedMapLayers.value = myLayers

            viewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    requireContext(),
                    selectedLayer,
                    true
                )
            )
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    private fun enablePolylineEditing() = lifecycleScope.launch {
        // Every check that can abort comes before any UI or controller change, so a failed
        // selection leaves the screen as it was.
        val missingRoad = selectedMissingRoad()
        if (missingRoad == null){
            showFragmentToastMessage("Invalid road selection. Try again", false)
            Timber.w("enablePolylineEditing : missingRoad not found")
            return@launch
        }
        Timber.i("enablePolylineEditing: Used missing road: points: ${missingRoad.points}")
        val selectRoadKeys = MapLayerKeys.getRoadKeys(selectedMapObjID)
        val roadId = selectRoadKeys?.first
        if (roadId == null){
            Timber.i("enablePolylineEditing: roadId not found")
            return@launch
        }
        val surveyType = missingRoad.tag.toString().toSurveyType()
        binding.imageView2.performClick()
        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
        setPolylineEditingInProgress(true)
        mapLayerController.setEnabled(false)
        val polylineTag = missingRoad.tag.toString()
        polylineEditingManager.roadId = roadId
        polylineEditingManager.surveyType = surveyType
        polylineEditingManager.layerType = LayerType.MISSING
        val polylineToEdit = polylineEditingManager.googleMap.addPolyline(
            PolylineOptions()
                .color(Color.CYAN)
                .width(13f)
                .clickable(true)
                .addAll(missingRoad.points)
        )
        polylineToEdit.tag = polylineTag
        // The visible region can only be read on the main thread
        Handler(Looper.getMainLooper()).post {
            polylineEditingManager.bounds =
                polylineEditingManager.googleMap.projection.visibleRegion.latLngBounds
        }
        polylineEditingManager.uiChangeListener?.applyUiState(
            isUndoVisible = true,
            isRedoVisible = false,
            isDeleteVisible = false,
            isDoneVisible = true,
        )
        val polylinePoints = polylineToEdit.points
        // Editing needs at least three points and a Save state. Otherwise only a label is shown
        // and no markers are created.
        if (polylinePoints.size >= 3) {
            if (polylineEditingManager.editingState == EditingState.Save) {
                polylineEditingManager.markerCollection?.clear()
                polylineEditingManager.editedPolyline = polylineToEdit
                Timber.i("selected polyline name")
                Timber.d(polylineEditingManager.editedPolyline?.tag.toString())
                polylineEditingManager.markerCollection =
                    polylineEditingManager.markerManager?.newCollection()
                val selectedPolylinePoints = polylineToEdit.points
                // The editing points are de-duplicated, but the loop below still adds one marker
                // per original point, repeats included.
                polylineEditingManager.points = selectedPolylinePoints.distinct().toMutableList()
                polylineToEdit.points.forEach { latLng ->
                    Timber.i("contains points")
                    Timber.d(polylineEditingManager.bounds?.contains(latLng).toString())
                    polylineEditingManager.markerCollection?.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.defaultMarker(240f))
                            .position(latLng)
                    )
                }
                Timber.i("marker manager")
                Timber.d(polylineEditingManager.markerCollection.toString())
            } else {
                polylineEditingManager.uiChangeListener?.applyUiState(
                    labelMsg = Pair(
                        "Kindly Done the selected polyline",
                        false
                    )
                )
            }
        } else {
            polylineEditingManager.uiChangeListener?.applyUiState(
                labelMsg = Pair(
                    "minimum_coordinate_for_edit",
                    true
                )
            )
        }
    }

    private fun focusOnMap(
        bound: LatLngBounds? = null,
        latLng: LatLng = LatLng(
            LocationService.currentLocation.latitude,
            LocationService.currentLocation.longitude
        ),
        zoom: Float = map.cameraPosition.zoom,
        isAnimating: Boolean = true,
    ) {
        // Bounds take precedence, with 100 px padding. A zoom of 0 keeps the current zoom. Default
        // arguments read the current location and zoom at call time.
        val cameraUpdate = bound?.let { CameraUpdateFactory.newLatLngBounds(it, 100) }
            ?: if (zoom == 0f) {
                CameraUpdateFactory.newLatLng(latLng)
            } else {
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            }
        if (isAnimating) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }
    private fun getCircleFile(file: File): KmlLayer {
        return KmlLayer(map, FileInputStream(file), requireContext())
    }
    private fun getLocationServiceValues(): Pair<Long, Float> {
        // Each value is the first element of a master-data lookup, with 8000 and 5 as fallbacks.
        // The first is truncated to Long.
        return viewModel.getMasterDataValidation("SULUTI", 8000.0).first.toLong() to
                viewModel.getMasterDataValidation("SULUDM", 5.0)
                    .first.toFloat()
    }
    private fun getNearByCoordinates(coordinates: List<LatLng>?): List<LatLng>? {
        // Null input gives null. No point within 20 gives an empty list. The threshold uses
        // MapUtility.distance units.
        if (coordinates == null) return null
        val userLocation = LatLng(LocationService.currentLocation.latitude, LocationService.currentLocation.longitude)
        val threshold = 20.0
        val nearbyPoints = coordinates.filter { point ->
            MapUtility.distance(userLocation, point) <= threshold
        }
        Timber.i("findNearbyPoints")
        Timber.d(nearbyPoints.toString())
        return nearbyPoints
    }
    /**
     * Clamps a point to at most 50 m from originalPosition, moving it along the line toward the
     * center. The distance is geodesic, but the move is linear in degrees, so the result is about,
     * not exactly, 50 m away.
     */
    private fun getNearestPointWithinGeofence(
        outsideLatLng: LatLng,
        originalPosition: LatLng
    ): LatLng {
        // Work on a copy of the original position
        val centerPoint = LatLng(originalPosition.latitude, originalPosition.longitude)

        val distanceArray = FloatArray(1)
        Location.distanceBetween(
            centerPoint.latitude, centerPoint.longitude,
            outsideLatLng.latitude, outsideLatLng.longitude,
            distanceArray
        )

        val distanceInMeters = distanceArray[0]

        // If the point is within the fifty meters limit, return it directly
        if (distanceInMeters <= 50f) {
            return outsideLatLng
        }

        // Calculate the fraction along the line to place the point at exactly fifty meters
        val fraction = (50f / distanceInMeters).toDouble()

        val newLat = centerPoint.latitude + fraction * (outsideLatLng.latitude - centerPoint.latitude)
        val newLng = centerPoint.longitude + fraction * (outsideLatLng.longitude - centerPoint.longitude)

        return LatLng(newLat, newLng)
    }
    private fun getRoadPolylineOption(selectedRoadKey: String, layerType: LayerType): PolylineOptions? {
        val surveyType = viewModel.currentUserSurveyType

        // Only these three layer types have option maps. Any other type, a survey type with no
        // map, or an unknown key yields null.
        val result: Map<String, PolylineOptions>? = when (layerType) {
            LayerType.UNDIVIDED -> MapLayerController.undividedRoadOptions[surveyType]
            LayerType.MISSING -> MapLayerController.missingRoadOptions[surveyType]
            LayerType.DLANESURVEYL1 -> MapLayerController.laneSurveyRoadOptions[surveyType]
            else -> null
        }

        if (result == null) {
            Timber.w("findSelectedUserDrivenRoad: selectedUserDrivenRoad not found")
            return null
        }

        return result.getOrDefault(selectedRoadKey, null)
    }
    private fun getSelectedPolygonName(polygonIndex: Int): String {
        // Index 0 is "MP", and any other index n is "SP n", for example 2 gives "SP 2".
        return if (polygonIndex == 0) {
            "MP"
        } else "SP $polygonIndex"
    }
    private fun getUserDrivenRoad(): List<Polyline> {
        // Returns the controller's own base list with the matching extra lists appended to it. AD
        // merges four lists, A and D merge two, and None merges the third pair.
        return mapLayerController.run {
            when (viewModel.currentUserSurveyType) {
                SurveyType.AD -> {
                    this.userDrivenRoads.apply {
                        addAll(this@run.userDrivenRoadsExtra)
                        addAll(this@run.userDrivenRoadsTwo)
                        addAll(this@run.userDrivenRoadsTwoExtra)
                    }
                }

                SurveyType.A -> {
                    this.userDrivenRoads.apply {
                        addAll(this@run.userDrivenRoadsExtra)
                    }
                }

                SurveyType.D -> {
                    this.userDrivenRoadsTwo.apply {
                        addAll(this@run.userDrivenRoadsTwoExtra)
                    }
                }

                SurveyType.None -> {
                    this.userDrivenRoadsThree.apply {
                        addAll(this@run.userDrivenRoadsThreeExtra)
                    }
                }
            }
        }
    }
    private fun getValidKeys(
        surveyorFats : List<Marker>,
        tag : String,
        position: LatLng,
        maxDistance: Double
    ): java.util.ArrayList<LinkedMarker> {
        // Skips the marker carrying the given tag, and any marker farther than maxDistance.
        return surveyorFats.filter { existingMarker ->
            existingMarker.tag != tag &&
                    MapUtility.distance(existingMarker.position, position) <= maxDistance
        }.map {
            val markerTag = it.tag.toString()
            // The key is the tag text before the first '@', or the whole tag if there is none. For
            // example, "F12@x" gives "F12". A null tag becomes "null".
            LinkedMarker(markerTag.substringBefore('@', markerTag))
        }.toCollection(java.util.ArrayList())
    }
}
