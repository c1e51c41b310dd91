/*
 * Drives interactive editing of a road polyline on a Google Map by reacting to map readiness,
 * marker clicks and marker drags. onMapReady must run first, because every drawing and marker call
 * goes through the stored map. Clicking a vertex marker from the collection selects it, locks map
 * gestures and asks the surveyor fragment, through EditingUIChangeListener, to show the edit
 * sheet. Clicking or dragging the tagged ahead and after markers, or dropping the vertex, draws a
 * blue preview between the affected neighbours. finishEditing then advances a two-step Done → Save
 * state, and each step hands a PolylineEditingResult built from points back to the listener.
 */
package com.dravibex.fiverse.core.presentation.tools.editPolyline

import com.google.maps.android.collections.MarkerManager
import android.graphics.Color
import android.location.Location
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.showToastMessage
import timber.log.Timber
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.Pair

/**
 * One object serves as the map-ready, lifecycle, marker-drag and marker-click listener, and those
 * callbacks share the mutable fields below.
 */
class PolylineEditingManager : OnMapReadyCallback, DefaultLifecycleObserver, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnMarkerClickListener {
    // Marker Related properties
    var beforeMarker: Marker? = null
    var afterMarker: Marker? = null
    var selectedMarker: Marker? = null
    /**
     * Index in points of the vertex chosen in onMarkerClick. The previews read its neighbours at
     * selectedIndex - 1 and + 1, so it must lie between 1 and points.size - 2 or those lookups
     * throw.
     */
    var selectedIndex: Int = 0
    /**
     * Becomes true on the first accepted vertex click and returns to false only in the Save step
     * of finishEditing, so other vertex clicks are ignored in between.
     */
    var markerSelected = false
    /**
     * Holds the last action as a plain string: AddBefore or AddAfter on click, and DragAddBefore,
     * DragAddAfter or DragEnd after a drag.
     */
    var dragAction: String? = null

    // Data passed with the editing result
    var roadId: Int = 0
    /**
     * Both must be assigned before finishEditing builds a result, or reading them throws.
     */
    lateinit var layerType: LayerType
    lateinit var surveyType: SurveyType



    // Google Map related properties
    lateinit var googleMap: GoogleMap
    lateinit var markerManager: MarkerManager
    /**
     * Holds the vertex markers; only markers in this collection can be selected as vertices, and
     * the Done step clears it.
     */
    var markerCollection: MarkerManager.Collection? = null
    // Editing Related Properties
    var points: ArrayList<LatLng> = ArrayList()
    /**
     * Scratch list: it holds three points while a preview is built, then only the marker position.
     */
    var segmentPoints: ArrayList<LatLng> = ArrayList()
    var bounds: LatLngBounds? = null
    var previewPolyline: Polyline? = null
    var editedPolyline: Polyline? = null
    /**
     * Stays null until a vertex is selected; finishEditing ignores a null state.
     */
    var editingState: EditingState? = null

    // Interface implemented in SurveyorFragment
    var uiChangeListener: EditingUIChangeListener? = null

    /**
     * applyUiState has a default body, so an implementer only supplies the fragment and
     * onEditingFinished.
     */
    interface EditingUIChangeListener {
        val surveyorFragment: SurveyorFragment

        fun onEditingFinished(editingState: EditingState?, result: PolylineEditingResult)

        /**
         * A null argument leaves that part of the UI unchanged; for example applyUiState(b3 =
         * false) hides only the edit-road bottom sheet.
         */
        fun applyUiState(
            pair: Pair<String, Boolean>? = null,
            b1: Boolean? = null,
            b2: Boolean? = null,
            b3: Boolean? = null,
            b4: Boolean? = null,
            b5: Boolean? = null,
            b6: Boolean? = null
        ) {
            // No toast is shown when the fragment has no context.
            val fragment = surveyorFragment

            // Apply UI changes on the surveyor fragment
            pair?.let { (message, success) ->
                fragment.context?.let { it1 -> showToastMessage(it1, message, success) }
            }
            b1?.let { fragment.binding.imageView.visibility = if (it) View.VISIBLE else View.GONE }

            b2?.let { fragment.binding.imageView4.visibility = if (it) View.VISIBLE else View.GONE }
            // b3 controls the whole bottom sheet, while b4 and b5 control its add-ahead and
            // add-after buttons separately.
            b3?.let {
                fragment.binding.bottomsheetEditRoadBinding.root.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            b4?.let {
                fragment.binding.bottomsheetEditRoadBinding.addAheadBtn.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            b5?.let {
                fragment.binding.bottomsheetEditRoadBinding.addAfterBtn.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            // b6 sets the fragment's editing-in-progress flag through the extension at the end of
            // the file.
            b6?.let {
                fragment.setPolylineEditingInProgress(it)
            }
        }

    }

    /**
     * Places a fixed yellow marker halfway along the great-circle path between two locations. For
     * points 100 m apart on a bearing of 90°, computeOffset moves 50 m east from the start.
     * onMarkerClick and onMarkerDragEnd later switch on the tag.
     */
    fun createMarker(from: Location, to: Location, tag: String): Marker? {
        // Calculate the bearing (direction) from 'from' location to 'to' location
        val bearing = from.bearingTo(to)
        // Calculate the distance between 'from' and 'to' locations
        val distance = to.distanceTo(from)
        // Calculate the new position at half the distance
        val halfDistance = (distance / 2).toDouble()

        // Calculate the intermediate coordinates
        val intermediateCoordinate = SphericalUtil.computeOffset(
            LatLng(from.latitude, from.longitude), halfDistance, bearing.toDouble()
        )

        // Create a non-draggable marker
        val markerOptions = MarkerOptions().apply {
            icon(BitmapDescriptorFactory.defaultMarker(60f))
            position(intermediateCoordinate)
            draggable(false)
        }
        return googleMap.addMarker(markerOptions).apply {
            this?.tag = tag
        }
    }

    /**
     * Builds the line a vertex would form with its neighbours. For startIndex 2 and endIndex 3 the
     * list becomes [points[2], marker, points[3]], because the marker position is inserted at
     * index 1 after both ends are added.
     */
    fun drawPreviewSegment(marker: Marker, startIndex: Int, endIndex: Int) {
        segmentPoints.clear()
        segmentPoints.add(points[startIndex])
        segmentPoints.add(points[endIndex])
        segmentPoints.add(1, marker.position())

        // Only one preview line is kept on the map at a time.
        previewPolyline?.remove()
        previewPolyline = googleMap.addPolyline(
            PolylineOptions().apply {
                addAll(segmentPoints)
                color(Color.BLUE)
                width(15f)
            }
        )
        segmentPoints.clear()
        segmentPoints.add(marker.position())

        // Shows both image views and hides the edit sheet while a preview is on screen.
        uiChangeListener?.applyUiState(b1 = true, b2 = true, b3 = false)
    }

    fun updateDragSegment(
        marker: Marker, action: String, startIndex: Int, endIndex: Int
    ) {
        Timber.d("inside before")
        Timber.i("marker dragged")

        dragAction = action
        drawPreviewSegment(marker, startIndex, endIndex)
    }

    /**
     * Must run before any other method, since they all reach the lateinit googleMap.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        markerManager = MarkerManager(map)
    }

    /**
     * Always returns true, which consumes the click so the map skips its default behaviour of
     * centering the camera and opening the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        Timber.i("onMarkerClick: ${marker.tag}")

        // A tapped helper marker becomes draggable and red (hue 0). Gestures are locked so a drag
        // does not pan the map, beforeMarker or afterMarker is removed, and the preview joins the
        // selected vertex to its previous or next neighbour.
        when (marker.tag) {
            "AheadMarkerTag" -> {
                marker.isDraggable = true
                googleMap.uiSettings().setAllGesturesEnabled(false)
                dragAction = "AddBefore"
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f))
                Timber.d("inside -1 marker")
                Timber.i(marker.tag.toString())
                beforeMarker?.remove()
                drawPreviewSegment(marker, selectedIndex - 1, selectedIndex)
            }

            "AfterMarkerTag" -> {
                marker.isDraggable = true
                googleMap.uiSettings().setAllGesturesEnabled(false)
                dragAction = "AddAfter"
                Timber.i("Handling After Marker Click - Marker Position: ${marker.position}")
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f))
                Timber.i("Marker icon set to red for After Click")
                afterMarker?.remove()
                Timber.i("Removed reference to before marker")
                drawPreviewSegment(marker, selectedIndex, selectedIndex + 1)
                Timber.i("After marker click handled. Updated segments and handled direction request.")
            }
        }
        // This check runs after the tag handling as well, but only a marker in markerCollection
        // can become the selected vertex.
        if (!markerSelected) {  // to check if any marker is already selected and allow edit
            markerCollection?.markers?.let { markers ->
                if (markers.contains(marker)) {

                    // Matches on exact LatLng equality, so the vertex marker has to sit exactly on
                    // a stored point.
                    selectedIndex = points.indexOf(marker.position())
                    // Prevent clicking on the first and last vertices
                    if (selectedIndex == 0 || selectedIndex == points.size - 1) {

                        // The first and last vertices lack a neighbour on one side, which the
                        // ahead and after previews need, so the click is rejected with a toast.
                        uiChangeListener?.applyUiState(pair = Pair("you are at the edge of polyline", false))
                        return true
                    }
                    uiChangeListener?.applyUiState(b6 = true)
                    // The Done state arms the first step of finishEditing.
                    editingState = EditingState.Done
                    markerSelected = true
                    selectedMarker = marker
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker(120f))
                    Timber.d("Clicked Maker Latlng ")
                    Timber.i("${marker.position}")
                    Timber.d("selectedMarkerIndex ")
                    Timber.i("${selectedIndex}")
                    // Shows the sheet and both add buttons, then locks gestures and makes the
                    // green (hue 120) vertex draggable.
                    uiChangeListener?.applyUiState(b3 = true, b4 = true, b5 = true)
                    googleMap.uiSettings().setAllGesturesEnabled(false)
                    marker.isDraggable = true
                }
            }
        }
        return true
    }

    /**
     * Drag progress is only logged; the preview is rebuilt when the drag ends.
     */
    override fun onMarkerDrag(marker: Marker) {
        Timber.d("marker on drag")
        Timber.i(points.contains(marker.position).toString())
    }

    override fun onMarkerDragStart(marker: Marker) {
        Timber.d("marker on drag")
        Timber.i(points.contains(marker.position).toString())
    }

    /**
     * Picks the preview range by tag. For any other marker, such as the selected vertex, it spans
     * both neighbours, so with selectedIndex 4 the preview runs points[3] → marker → points[5].
     * The points list itself is not changed here.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        previewPolyline?.remove()
        when (marker.tag) {
            "AheadMarkerTag" -> {
                Timber.d("inside before")
                Timber.i("marker dragged")
                updateDragSegment(marker, "DragAddBefore", selectedIndex - 1, selectedIndex)
            }

            "AfterMarkerTag" -> {
                Timber.d("inside after")
                Timber.i(points[selectedIndex].toString())
                updateDragSegment(marker, "DragAddAfter", selectedIndex, selectedIndex + 1)
            }

            else -> {
                updateDragSegment(marker, "DragEnd", selectedIndex - 1, selectedIndex + 1)
            }
        }
        uiChangeListener?.applyUiState(b3 = false)
        Timber.d("clicked marker position new")
        Timber.i(points[selectedIndex].toString())
    }

    /**
     * The first call, in Done, reports the edit and clears the drawn markers; the second, in Save,
     * reports again and returns the map to normal use.
     */
    fun finishEditing() {

        when (editingState) {
            EditingState.Done -> {
                // The result stores this same points list instance, not a copy.
                val editedArray: PolylineEditingResult = PolylineEditingResult(
                    points, roadId, layerType, surveyType,
                )

                Timber.d("onEditingFinish1")
                Timber.e("array: $points")
                uiChangeListener?.onEditingFinished(editingState, editedArray)

                editedPolyline?.remove()
                markerCollection?.clear()

                // The next call takes the Save branch; the sheet, both buttons and the editing
                // flag are switched off here.
                editingState = EditingState.Save
                uiChangeListener?.applyUiState(b3 = false, b4 = false, b5 = false, b6 = false)

            }

            EditingState.Save -> {
                // With no points there is nothing to save, so a toast is shown and the state stays
                // Save.
                if (points.isEmpty()) {
                    uiChangeListener?.applyUiState(pair = Pair("complete_editing", true))
                    return
                }
                val editedArray = PolylineEditingResult(
                    points, roadId, layerType, surveyType,
                )
                uiChangeListener?.onEditingFinished(editingState, editedArray)
                googleMap.setTrafficEnabled(true)
                editedPolyline?.remove()
                googleMap.uiSettings().setAllGesturesEnabled(true)
                // The result shares this list, so clearing it also empties the result's array;
                // markerSelected is released so a new vertex can be picked, and editingState stays
                // Save.
                points.clear()  // Reset the points list
                markerSelected = false

            }

            else -> {}
        }
    }

}

// The manager reaches the map's UI settings through a call.
private fun GoogleMap.uiSettings() = uiSettings
private fun Marker.position() = position
/**
 * Connects applyUiState's b6 flag to the fragment's isPolylineEditingInProgress property.
 */
private fun SurveyorFragment.setPolylineEditingInProgress(inProgress: Boolean) { isPolylineEditingInProgress = inProgress }
