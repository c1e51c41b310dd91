/*
 * Draws a route line from a directions response onto the polygon editor's map. On an "OK" status
 * it decodes every step polyline of the first route's first leg into the editing manager's
 * routeCoordinates. It then replaces the previous direction polyline with a new one and refreshes
 * the editing UI, while any other status shows a toast.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.dravibex.fiverse.feature_polygon.data.remote.response.DirectionResponse
import com.dravibex.fiverse.utils.showFragmentToastMessage
import timber.log.Timber

internal class LeftDirectionObserver(
    private val fragment: CreatePolygonFragment
) {

    fun onDirection(it: DirectionResponse) = with(fragment) {
        if (it.status == "OK") {
            val manager = polygonEditingManager
            // Timber.tag sets the tag only for the next log call, so each tag line pairs with the
            // call after it. These reads index the first route, leg and step directly, so each of
            // those lists must be non-empty.
            Timber.let { logger ->
                logger.tag("result123")
                logger.d(it.toString())
                logger.tag("points")
                logger.d(it.routes[0].legs[0].steps[0].polyline.points)
                logger.tag("polygon utils")
                logger.d(PolyUtil.decode(it.routes[0].legs[0].steps[0].polyline.points).toString())
            }

            // Rebuild the route from the decoded points of every step of the first leg
            manager.routeCoordinates.clear()
            for (step in it.routes[0].legs[0].steps) {
                manager.routeCoordinates.addAll(PolyUtil.decode(step.polyline.points))
            }
            Timber.let { logger ->
                logger.tag("new direction ")
                logger.d(manager.routeCoordinates.toString())
            }

            // The old line is removed first so the map holds one direction polyline, and the
            // manager keeps the new one for the next removal.
            manager.directionPolyline?.remove()
            val map = manager.googleMap
            val options = PolylineOptions()
            options.addAll(manager.routeCoordinates)
            options.color(-16776961)
            manager.directionPolyline = map.addPolyline(options)
            onEditingUIChange(null, null, null, false, true, true)
        } else {
            showFragmentToastMessage("No path found", false)
        }
    }
}
