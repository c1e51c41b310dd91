/*
 * Lets the user draw a polygon on a Google map by tapping points, then closing it by tapping the
 * first marker again. Each addPoint call drops a marker, moves a single highlight circle to the
 * new point and joins it to the previous marker with a line segment. Tapping the first marker, or
 * calling finishPolygon directly, adds the closed polygon and reports a copy of its points to the
 * listener fragment. It then clears every temporary marker, segment and circle. The map arrives
 * asynchronously, so no drawing call may run before onMapReady.
 */
package com.dravibex.fiverse.core.presentation.tools.createPolygon

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.showToastMessage
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber
import java.util.Random

/**
 * The listener must also be a Fragment, because handler casts it to one.
 */
class PolygonCreatingManager(
    internal val context: Context,
    private val mapView: SupportMapFragment,
    internal val stateChangeListener: PolygonCreatingManagerStateChangeListener,
    lifecycleOwner: LifecycleOwner
) : OnMapReadyCallback, LifecycleObserver, OnMarkerClickListener {

    /**
     * Set only in onMapReady; addPoint and finishPolygon throw if they are called before it.
     */
    private lateinit var googleMap: GoogleMap
    internal var isDrawn = false
    // The listener is held as the fragment that implements it
    internal val handler: Fragment = stateChangeListener as Fragment
    internal var polygonType: String = "mainPolygon"
    internal var polygon: Polygon? = null
    /**
     * Vertices in tap order; they stay index-aligned with markers because both are added in the
     * same block.
     */
    internal val points = ArrayList<LatLng>()
    internal var circle: Circle? = null
    private val markers = ArrayList<Marker>()
    /**
     * Only the second value is used, so the circle radius is 30.0 / 2 = 15 metres.
     */
    private val radiusConfig = Pair(100.0, 30.0)
    private val polylines = ArrayList<Polyline>()
    internal var polylineAppearance = PolylineAppearance()
    private val polygonAppearance = PolygonAppearance()
    private val circleAppearance = CircleAppearance()

    init {
        mapView.getMapAsync(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val markerTapPrefix = "marker_tap"

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    fun addPoint(coordinate: LatLng) {
        // Both strings go through Color.parseColor, so each must be #RRGGBB or #AARRGGBB, or the
        // call throws IllegalArgumentException.
        val circleStrokeColor = Color.parseColor(circleAppearance.strokeColor)
        val circleFillColor = Color.parseColor(circleAppearance.fillColor)
        val marker =
            MapUtility.addMarker(googleMap, coordinate, R.drawable.drawn_marker, false, null)

        // The appearance colours are applied crosswise: fillColor outlines the circle, strokeColor fills it
        val newCircle = googleMap.addCircle(
            CircleOptions()
                .center(coordinate)
                .strokeColor(circleFillColor)
                .fillColor(circleStrokeColor)
                .radius(radiusConfig.second / 2)
        )

        // The point, the marker and the circle are only recorded when a marker was created.
        marker?.let {
            // The prefix is followed by a random number from 0 to 59999; onMarkerClick finds the
            // first marker by comparing this whole tag.
            it.tag = "${markerTapPrefix}${Random().nextInt(60000)}"
            googleMap.setOnMarkerClickListener(this)
            points.add(coordinate)
            markers.add(it)
            // Only the newest point keeps a circle, so the previous one is removed before the new
            // one is stored.
            circle?.remove()
            circle = newCircle
        }
        // Each new point adds one segment from the previous marker; for example, the third tap
        // draws marker 2 to marker 3, so n points give n - 1 segments.
        if (markers.size > 1) {
            val coordinates = mutableListOf(
                markers[markers.lastIndex - 1].position,
                markers.last().position
            )
            val polyline = googleMap.addPolyline(
                PolylineOptions()
                    .addAll(coordinates)
                    .color(Color.parseColor(polylineAppearance.color))
                    .width(10f)
            )
            polylines.add(polyline)
        }
    }

    /**
     * Returns true in every case, which consumes the click so the map skips its default marker
     * behaviour.
     */
    override fun onMarkerClick(clickedMarker: Marker): Boolean {
        val marker = "${clickedMarker.tag}"
        val firstMarker = "${markers.firstOrNull()?.tag}"
        // A Timber tag applies only to the next log call, so the tag is set again before each
        // message.
        Timber.also { logger ->
            logger.tag("PolygonManager")
            logger.e("Marker Clicked: $marker")
            logger.tag("PolygonManager")
            logger.e("Marker Clicked: ${marker} and firstMarker: $firstMarker")
        }
        if (marker.startsWith(markerTapPrefix) && marker == firstMarker) {
            this.finishPolygon()
        }
        return true
    }

    fun finishPolygon() {
        // With fewer than three points the code only shows a toast, and the points and markers
        // stay so drawing can go on.
        if (points.size < 3) {
            context.showToastMessage("At least 3 points are needed to form a polygon", false)
        } else {
            // The first point is added again to close the ring, so four taps give five vertices;
            // only a stroke is set.
            polygon = googleMap.addPolygon(
                PolygonOptions().addAll(points)
                    .add(points.first())
                    .strokeColor(Color.parseColor(polygonAppearance.fillColor))
                    .strokeWidth(10f)
            )
            isDrawn = false
            (handler as PolygonCreatingManagerStateChangeListener).onPolygonManagerStateChange(
                PolygonManagerState(
                    isEditing = false,
                    polygonType = polygonType,
                    polygonPoints = ArrayList(points),
                    polygon = polygon
                )
            )
            // Runs after the listener returns and empties the points; polygonPoints is a copy.
            // The finished polygon stays on the map.
            this.clear()
        }
    }

    /**
     * Removes the temporary markers, segments and circle and empties points; the polygon field and
     * the finished shape on the map stay.
     */
    fun clear() {
        markers.forEach {
            it.remove()
        }
        markers.clear()

        polylines.forEach {
            it.remove()
        }
        polylines.clear()

        circle?.remove()
        circle = null

        points.clear()
    }


    interface PolygonCreatingManagerStateChangeListener {
        fun onPolygonManagerStateChange(polygonManagerState: PolygonManagerState)
    }

}
