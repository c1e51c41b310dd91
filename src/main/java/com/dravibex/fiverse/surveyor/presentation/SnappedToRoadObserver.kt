/*
 * Turns a snap-to-road result for the fragment's buffered locations into a drawn polyline and
 * stored line segments. When snapped points are present, it replaces the first five drawn
 * polylines with one snapped polyline, sets lastLocation to the final snapped point and stores one
 * segment per consecutive pair. Any failure there falls back to storing straight segments between
 * the first six buffered locations. When there is no result, it stores straight segments across
 * the whole buffer. In both cases it then calls deleteItems on viewModel.locationList, passing the
 * full size when the result says the survey is paused.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import com.dravibex.fiverse.utils.toLatLng
import kotlin.random.Random
import timber.log.Timber

/**
 * Observer for snapped coordinates
 * Used to draw the polyline on the map
 */
class SnappedToRoadObserver(private val fragment: SurveyorFragment) {

    operator fun invoke(snappedCoordinates: SnappedCoordinates?) {
        // snappedPoints is read as a separate value, so the main branch runs only when both the
        // result and its point list exist.
        val graphHopperResponse = snappedCoordinates?.snappedPoints
        if (snappedCoordinates != null && graphHopperResponse != null) {
            try {
                try {
                    fragment.polylineCollection.apply {
                        // Only the polylines at indices 0 to 4 are removed, and later entries in
                        // polylineCollection stay on the map.
                        forEachIndexed { index, polyline ->
                            if (index < 5) {
                                polyline?.remove()
                            }
                        }
                    }
                    // An empty point list or a missing location throws here and is caught by the
                    // inner catch, so drawing is skipped but segment storage still runs.
                    fragment.lastLocation = Location("LastPoint").apply {
                        latitude = snappedCoordinates.snappedPoints.last()?.location?.latitude!!
                        longitude = snappedCoordinates.snappedPoints.last()?.location?.longitude!!
                    }
                    val color = fragment.requireContext().getColor(R.color.colorPolyline)
                    fragment.map.addPolyline(
                        PolylineOptions().apply {
                            width(RoadDimens.normalRoadWidth)
                            color(color)
                            // zIndex 5 draws this polyline above map shapes that have a lower
                            // z-index.
                            zIndex(5f)
                            addAll(snappedCoordinates.snappedPoints.map { it?.location }.toList())
                        }
                    )
                } catch (e: Exception) {
                    // Drawing errors are only logged, and the storage steps below still run.
                    Timber.e(e)
                }
                fragment.deletePolylineItems(5)
                // A point without a location throws here, before any segment is stored, so the
                // fallback below stores the raw segments alone.
                snappedCoordinates.snappedPoints.forEach {
                    it?.location?.latitude!!
                    it?.location?.longitude!!
                }
                // n snapped points give n - 1 segments: with 4 points, segments 0-1, 1-2 and 2-3
                // are stored, with index 0 flagged as the start and index 2 (size - 2) as the end.
                for (index in 0 until snappedCoordinates.snappedPoints.size - 1) {
                    val loc =
                        Location(index.toString()).apply {
                            latitude = snappedCoordinates.snappedPoints[index]?.location?.latitude!!
                            longitude =
                                snappedCoordinates.snappedPoints[index]?.location?.longitude!!
                        }
                    val newLoc = Location(index.toString()).apply {
                        latitude =
                            snappedCoordinates.snappedPoints[index + 1]?.location?.latitude!!
                        longitude =
                            snappedCoordinates.snappedPoints[index + 1]?.location?.longitude!!
                    }
                    // Each segment gets a random id in 0 until Int.MAX_VALUE, and ids are not
                    // checked against existing ones here.
                    fragment.viewModel.addLineInDB(
                        Random.nextInt(Int.MAX_VALUE),
                        loc.toLatLng(),
                        newLoc.toLatLng(),
                        color = fragment.requireContext().getColor(R.color.colorPolyline),
                        isStartNode = index == 0,
                        isEndNode = (index == snappedCoordinates.snappedPoints.size - 2),
                        snapToRoad = true
                    )
                }
            } catch (e: Exception) {
                // The fallback reads locations 0 through 5 and stores five straight segments, so
                // it expects at least six buffered locations, with index 0 as the start and index
                // 4 as the end.
                for (index in 0..4) {
                    val startPoint = fragment.viewModel.locationList.elementAt(index)
                    val endPoint = fragment.viewModel.locationList.elementAt(index + 1)
                    fragment.viewModel.addLineInDB(
                        Random.nextInt(Int.MAX_VALUE),
                        startPoint.toLatLng(),
                        endPoint.toLatLng(),
                        color = fragment.requireContext().getColor(R.color.colorPolyline),
                        isStartNode = (index == 0),
                        isEndNode = (index == 4),
                        snapToRoad = false
                    )
                }
                Timber.e(e)
            }
            // deleteItems gets the full list size when paused and 6 otherwise, and 6 is also the
            // number of locations the fallback reads.
            if (snappedCoordinates.onPaused) {
                fragment.deleteItems(
                    fragment.viewModel.locationList,
                    fragment.viewModel.locationList.size
                )
            } else {
                fragment.deleteItems(fragment.viewModel.locationList, 6)
            }
        } else {
            // Timber.tag applies only to the next log call, which is the debug line below.
            Timber.tag("SnapToRoad")
            Timber.d("Something unexpected occured. RESULT - $snappedCoordinates")
            fragment.deletePolylineItems(5)
            // Reached when the result or its point list is null; straight segments join every
            // consecutive pair, and with fewer than two locations the loop runs zero times.
            for (index in 0 until fragment.viewModel.locationList.size - 1) {
                fragment.viewModel.addLineInDB(
                    Random.nextInt(Int.MAX_VALUE),
                    fragment.viewModel.locationList.elementAt(index).toLatLng(),
                    fragment.viewModel.locationList.elementAt(index + 1).toLatLng(),
                    color = fragment.requireContext().getColor(R.color.colorPolyline),
                    isStartNode = (index == 0),
                    isEndNode = (index == fragment.viewModel.locationList.size - 2),
                    snapToRoad = false
                )
            }
            // A safe call is used because snappedCoordinates itself may be null here, and a null
            // result counts as not paused.
            if (snappedCoordinates?.onPaused == true) {
                fragment.deleteItems(
                    fragment.viewModel.locationList,
                    fragment.viewModel.locationList.size
                )
            } else {
                // Unlike the snapped branch, lastLocation comes from the final raw location, and
                // deleteItems gets 5 instead of 6.
                fragment.lastLocation = fragment.viewModel.locationList.last()
                fragment.deleteItems(fragment.viewModel.locationList, 5)
            }
        }
    }
}
