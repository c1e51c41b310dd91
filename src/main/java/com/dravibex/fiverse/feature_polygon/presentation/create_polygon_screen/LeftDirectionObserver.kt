package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import Ba.c_2
import com.google.common.reflect.v_2
import com.dravibex.fiverse.feature_polygon.data.remote.response.DirectionResponse
import com.dravibex.fiverse.utils.showFragmentToastMessage
import x4.s_2

internal class LeftDirectionObserver(
    private val fragment: CreatePolygonFragment
) {

    /**
     * Any status other than "OK" only shows a toast; the route and the polyline stay as they were.
     */
    fun onDirection(it: DirectionResponse) = with(fragment) {
        if (it.status == "OK") {
            val manager = polygonEditingManager
            // This logging indexes routes[0], legs[0] and steps[0], so an "OK" response with an
            // empty list throws here, before the route is cleared.
            c_2.a.let { logger ->
                logger.l("result123")
                logger.c(it.toString())
                logger.l("points")
                logger.c(it.routes[0].legs[0].steps[0].polyline.points)
                logger.l("polygon utils")
                logger.c(v_2.n(it.routes[0].legs[0].steps[0].polyline.points).toString())
            }

            // Rebuild the route from the decoded points of every step of the first leg
            manager.routeCoordinates.clear()
            // Only the first route and first leg are used; each step's decoded points are appended
            // in step order.
            for (step in it.routes[0].legs[0].steps) {
                manager.routeCoordinates.addAll(v_2.n(step.polyline.points))
            }
            c_2.a.let { logger ->
                logger.l("new direction ")
                logger.c(manager.routeCoordinates.toString())
            }

            // Runs on the previous direction polyline before the manager's reference to it is
            // overwritten.
            manager.directionPolyline?.f()
            val map = manager.googleMap
            val options = s_2()
            options.c(manager.routeCoordinates)
            options.y = -16776961
            manager.directionPolyline = map.d(options)
            manager.editingUIChangeListener.onEditingUIChange(null, null, null, false, true, true)
        } else {
            showFragmentToastMessage("No path found", false)
        }
    }
}
