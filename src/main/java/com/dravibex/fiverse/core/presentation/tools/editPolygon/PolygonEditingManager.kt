/*
 * Edits an existing polygon or polyline on a Google map. A click on a shape with at least three
 * points loads its distinct points into polygonPoints and puts a marker on each one in a fresh
 * MarkerManager collection. A click on an interior vertex marker then selects that vertex and
 * locks map scrolling. Dragging the vertex, or a helper marker tagged AheadMarkerTag or
 * AfterMarkerTag, either asks the fragment for a route between the neighbouring points or draws a
 * blue preview line through the moved point. finishEditing hands a copy of the points to the
 * fragment and resets the state so another shape can be picked. Every call assumes onMapReady has
 * already run.
 */
package com.dravibex.fiverse.core.presentation.tools.editPolygon

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.EditPolygon
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener
import com.google.android.gms.maps.GoogleMap.OnPolylineClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import timber.log.Timber

class PolygonEditingManager(
    context: Context,
    mapView: SupportMapFragment,
    private val editPolygon: EditPolygon,
    fragment: CreatePolygonFragment,
    lifecycleOwner: LifecycleOwner,
) : OnMapReadyCallback,
    LifecycleObserver,
    OnPolygonClickListener,
    OnPolylineClickListener,
    OnMarkerDragListener,
    OnMarkerClickListener {

    lateinit var googleMap: GoogleMap
    /**
     * Holds the MarkerManager built in onMapReady; markerManager holds the collection made from it
     * for the current shape.
     */
    private var markerCollection: MarkerManager? = null
    var markerManager: MarkerManager.Collection? = null
    var selectedPolygon: Polygon? = null
    var selectedPolyline: Polyline? = null
    /**
     * Preview line through the moved point; updateDirection replaces it, and a drag end or
     * finishEditing removes it.
     */
    var directionPolyline: Polyline? = null
    /**
     * Points of the walking route fetched for the moved vertex in direction mode.
     */
    val routeCoordinates: ArrayList<LatLng> = arrayListOf()
    /**
     * Distinct points of the selected shape; selectedIndex and the neighbour indices passed to
     * updateDirection all index into this list.
     */
    var polygonPoints: ArrayList<LatLng> = arrayListOf()
    var selectedMarker: Marker? = null
    var aheadMarker: Marker? = null
    var afterMarker: Marker? = null
    /**
     * Scratch list for the preview line; after updateDirection it holds only the moved marker's
     * position.
     */
    var directionPoints: ArrayList<LatLng> = arrayListOf()
    /**
     * Index of the selected vertex; it stays 0 until a vertex is clicked.
     */
    var selectedIndex = 0
    private var polygonName: String = ""
    var editAction = ""
    private var zIndex: Float = 0f
    private val fragment = fragment
    private val bounds: LatLngBounds? = LatLngBounds(
        LatLng(0.0, 0.0), LatLng(
            0.0, 0.0
        )
    )
    /**
     * When true, updateDirection asks the fragment for a route instead of drawing a straight
     * preview.
     */
    var directionMode = false
    /**
     * Blocks choosing another vertex until finishEditing resets it.
     */
    var markerSelected = false
    /**
     * Save lets a new shape be selected; Done, set when a vertex is selected, makes shape clicks
     * show a message instead.
     */
    var editingState: EditingState = EditingState.Save
    var polygonType: String = ""

    init {
        mapView.getMapAsync(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        markerCollection = MarkerManager(googleMap)
        // MarkerManager sets its own map listeners on the next main-loop pass, so ours go after it.
        Handler(Looper.getMainLooper()).post { registerListeners() }
    }

    /**
     * Makes this manager the map's shape, marker and drag listener; the drawing tool and KML
     * layers take the marker clicks while they are in use.
     */
    fun registerListeners() {
        googleMap.setOnPolygonClickListener(this)
        googleMap.setOnPolylineClickListener(this)
        googleMap.setOnMarkerDragListener(this)
        googleMap.setOnMarkerClickListener(this)
    }

    /**
     * Rejects shapes with fewer than three points and any click while a vertex is being edited,
     * then swaps the old vertex markers for a new collection on this polygon.
     */
    override fun onPolygonClick(polygon: Polygon) {
        val pointCount = polygon.points.size
        if (pointCount < 3) {
            fragment.onEditingUIChange(message = "minimum_coordinate_for_edit" to true)
            return
        }
        if (editingState != EditingState.Save) {
            fragment.onEditingUIChange(message = "complete_polygon_editing" to true)
            return
        }
        polygonType = "Polygon"
        markerManager?.clear()
        selectedPolygon = polygon
        Timber.also { logger ->
            if ("${polygon.tag}".startsWith("main")) {
                zIndex = -1f
                logger.tag("set zindex")
                logger.d("${polygon.zIndex}")
                polygon.zIndex = -1f
            } else {
                zIndex = polygon.zIndex
            }
            logger.tag("zindex")
            logger.d("${polygon.zIndex}")
            logger.tag("selected polyline name")
            logger.d("${polygon.tag}")
            markerManager = markerCollection?.newCollection()
            // distinct() drops repeated vertices, such as a closing point equal to the first, so 5
            // stored points for a closed square become 4; the cast holds because toMutableList
            // returns an ArrayList.
            polygonPoints = polygon.points.distinct().toMutableList() as ArrayList<LatLng>
            polygonName = "${polygon.tag}"
            // Markers are placed for every original point, not for the de-duplicated list.
            polygon.points.forEach { point ->
                val containsPoint = "${googleMap.projection.visibleRegion.latLngBounds.contains(point)}"
                logger.tag("contains points")
                logger.d(containsPoint)
                Utility.setCurrentLocationMarker(markerManager, point)
            }
            logger.tag("marker manager")
            logger.d("${markerManager}")
        }
    }

    /**
     * Follows the same flow as onPolygonClick for polylines, without the z-index change.
     */
    override fun onPolylineClick(polyline: Polyline) {
        val polylinePoints = polyline.points.size
        if (polylinePoints < 3) {
            fragment.onEditingUIChange(message = "minimum_coordinate_for_edit" to true)
            return
        }
        if (editingState != EditingState.Save) {
            fragment.onEditingUIChange(message = "Kindly Done the selected polyline" to false)
            return
        }

        polygonType = "Polyline"
        markerManager?.clear()
        selectedPolyline = polyline
        Timber.also { logger ->
            logger.tag("selected polyline name")
            logger.d("${selectedPolyline?.tag}")
            markerManager = markerCollection?.newCollection()
            polygonPoints = polyline.points.distinct().toMutableList() as ArrayList<LatLng>
            logger.tag("edited polyline name")
            logger.d(polygonPoints.toString())
            polygonName = "${polyline.tag}"
            polyline.points.forEach { point ->
                logger.tag("contains points")
                logger.d("${bounds?.contains(point)}")
                Utility.setCurrentLocationMarker(markerManager, point)
            }
            logger.tag("marker manager")
            logger.d("${markerManager}")
        }
    }

    /**
     * Finds the midpoint by moving half the distance from firstPoint along its bearing to
     * secondPoint; for example, points 200 m apart due east give a marker 100 m east of
     * firstPoint. The tag lets the click and drag handlers recognise the marker, and it stays
     * non-draggable until clicked.
     */
    fun createMidpointMarker(
        firstPoint: Location, secondPoint: Location, tag: String
    ): Marker? {
        val firstLatlng = LatLng(firstPoint.latitude, firstPoint.longitude)
        val bearing = firstPoint.bearingTo(secondPoint)
        val distance = (secondPoint.distanceTo(firstPoint) / 2).toDouble()
        val midPointCoordinate = SphericalUtil.computeOffset(firstLatlng, distance, bearing.toDouble())
        val marker = googleMap.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(60f))
                .position(midPointCoordinate)
                .draggable(false)
        )
        marker?.tag = tag
        return marker
    }


    /**
     * firstIndex and secondIndex must lie inside polygonPoints; vertex selection only accepts
     * interior indices, so for a selected vertex selectedIndex - 1 and selectedIndex + 1 are in
     * range.
     */
    fun updateDirection(marker: Marker, firstIndex: Int, secondIndex: Int) {
        // In direction mode the fragment fetches the route and nothing is drawn here.
        if (directionMode) {
            fragment.onNewDirectionRequest(
                lastPoint = polygonPoints[firstIndex],
                nextPoint = polygonPoints[secondIndex],
                middlePoint = marker.position
            )
        }
        else {
            directionPoints.clear()
            directionPoints.add(polygonPoints[firstIndex])
            directionPoints.add(polygonPoints[secondIndex])
            val markerPosition = marker.position
            // Inserting at index 1 puts the moved point between the two neighbours, so [A, B]
            // becomes [A, M, B].
            directionPoints.add(1, markerPosition)
            directionPolyline?.remove()
            directionPolyline = googleMap.addPolyline(
                PolylineOptions().addAll(directionPoints).color(Color.BLUE)
                    .width(15f)
            )
            fragment.onEditingUIChange(flag5 = false)
            // Afterwards the list keeps only the moved point.
            directionPoints.clear()
            directionPoints.add(markerPosition)
            fragment.onEditingUIChange(
                flag6 = true,
                flag7 = true
            )
        }
    }


    override fun onMarkerDrag(marker: Marker) {
        Timber.also { logger ->
            logger.tag("marker on drag")
            logger.d("${polygonPoints.contains(marker.position)}")
        }
    }

    /**
     * The dragged marker's tag picks the neighbours. With selectedIndex 2, an ahead marker uses
     * points 1 and 2, an after marker uses points 2 and 3, and the vertex itself uses points 1 and
     * 3.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        // The old preview is removed first, so only the new one remains.
        directionPolyline?.remove()
        val logger = Timber
        logger.tag("toggle status")
        logger.d("$directionMode")
        val selectedMarkerTag = marker.tag
        when (selectedMarkerTag) {
            "AheadMarkerTag" -> {
                logger.tag("inside before")
                logger.d("marker dragged")
                handleMarkerDrag(marker, "DragAddBefore", selectedIndex - 1, selectedIndex)
            }
            "AfterMarkerTag" -> {
                logger.tag("inside after")
                logger.d(polygonPoints[selectedIndex].toString())
                handleMarkerDrag(marker, "DragAddAfter", selectedIndex, selectedIndex + 1)
            }
            else -> {
                handleMarkerDrag(marker, "DragEnd", selectedIndex - 1, selectedIndex + 1)
            }
        }
        fragment.onEditingUIChange(flag8 = false)
        logger.tag("clicked marker position new")
        logger.d(polygonPoints[selectedIndex].toString())
    }

    /**
     * Stores the action name in editAction before the preview is drawn or the route is requested.
     */
    fun handleMarkerDrag(marker: Marker, action: String, firstIndex: Int, endIndex: Int) {
        Timber.also { logger ->
            logger.tag("inside before")
            logger.d("marker dragged")
        }
        editAction = action
        updateDirection(
            marker, firstIndex = firstIndex, secondIndex = endIndex
        )
    }

    override fun onMarkerDragStart(marker: Marker) {
        Timber.also { logger ->
            logger.tag("marker on drag")
            logger.d("${polygonPoints.contains(marker.position)}")
        }
    }

    /**
     * A helper marker becomes draggable and triggers a preview for its side. Then, if no vertex is
     * selected yet, the click tries to select one. Always returns true, which consumes the click.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val selectedTag = marker.tag

        if (selectedTag == "AheadMarkerTag") {
            marker.isDraggable = true
            disableScroll()
            editAction = "AddBefore"
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f))
            Timber.also { logger ->
                logger.tag("inside -1 marker")
                logger.d("${marker.tag}")
            }
            aheadMarker?.remove()
            updateDirection(marker, firstIndex = selectedIndex - 1, secondIndex = selectedIndex)
        } else if (selectedTag == "AfterMarkerTag") {
            marker.isDraggable = true
            disableScroll()
            editAction = "AddAfter"

            marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f))
            Timber.also { logger ->
                logger.tag("inside -1 marker")
                logger.d("${marker.tag}")
            }
            afterMarker?.remove()
            updateDirection(marker, firstIndex = selectedIndex, secondIndex = selectedIndex + 1)
        }
        if (!markerSelected) {
            // indexOf gives -1 for a helper marker or any position not among the points, and -1
            // fails the test below.
            selectedIndex = polygonPoints.indexOf(marker.position)

            // Only interior vertices are accepted: with 5 points, indices 1 to 3 qualify, while 0
            // and 4 show the edge message.
            if (selectedIndex > 0 && selectedIndex != polygonPoints.size - 1) {
                fragment.onEditingUIChange(
                    flag3 = false,
                    flag7 = true,
                    flag9 = true,
                )
                editingState = EditingState.Done
                markerSelected = true
                selectedMarker = marker
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(120f))
                Timber.also { logger ->
                    logger.tag("Clicked Maker Latlng ")
                    logger.d(marker.position.toString())
                    logger.tag("selectedMarkerIndex ")
                    logger.d(selectedIndex.toString())
                }
                fragment.onEditingUIChange(flag8 = true, editingState = editingState)
                // Scrolling is locked so a drag moves the marker rather than the map.
                googleMap.uiSettings.isScrollGesturesEnabled = false
                marker.isDraggable = true
            } else {
                fragment.onEditingUIChange(message = "you are at the edge of polyline" to false)
            }
        }
        return true
    }

    /**
     * Called when a helper marker is clicked, so its drag is not taken as a map pan.
     */
    fun disableScroll() {
        fragment.onEditingUIChange(flag3 = false, flag5 = true)
        googleMap.uiSettings.isScrollGesturesEnabled = false
    }

    /**
     * Hands the edited points of the selected shape to the fragment, clears the vertex markers
     * and lets the map scroll again; a new shape can then be picked.
     */
    fun finishEditing() {
        // If nothing is loaded, the code shows a message and keeps the current state.
        if (polygonPoints.isEmpty()) {
            fragment.onEditingUIChange(message = "complete_polygon_editing" to true)
            return
        }
        // The result gets a copy because polygonPoints is cleared below; the state passed is the
        // one before the reset to Save.
        fragment.onEditingFinish(
            editingState,
            PolygonEditingResult(polygonType, ArrayList(polygonPoints), polygonName)
        )
        directionPolyline?.remove()
        markerManager?.clear()
        markerSelected = false
        editingState = EditingState.Save
        googleMap.uiSettings.isScrollGesturesEnabled = true
        polygonPoints.clear()
    }

    /**
     * Every argument defaults to null, so each call names only the values it sets.
     */
    interface EditingUIChangeListener {
        fun onEditingUIChange(
            flag1: Boolean? = null,
            flag2: Boolean? = null,
            message: Pair<String, Boolean>? = null,
            flag3: Boolean? = null,
            flag4: Boolean? = null,
            flag5: Boolean? = null,
            flag6: Boolean? = null,
            flag7: Boolean? = null,
            flag8: Boolean? = null,
            flag9: Boolean? = null,
            editingState: EditingState? = null,
        )

        /**
         * Called instead of drawing a preview when directionMode is on.
         */
        fun onNewDirectionRequest(
            lastPoint: LatLng,
            nextPoint: LatLng,
            middlePoint: LatLng
        )

        /**
         * Called once per finishEditing call that has points to report.
         */
        fun onEditingFinish(state: EditingState, result: PolygonEditingResult)
    }

}
