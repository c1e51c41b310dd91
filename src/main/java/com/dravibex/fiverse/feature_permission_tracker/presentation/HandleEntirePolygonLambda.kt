/*
 * Draws the manager's whole order polygon when run, but only while the request type is
 * ENTIRE_POLYGON; otherwise it only logs. The polygon takes the configured complete-polygon
 * styling, is added to the manager's GoogleMap and is appended to manager.polygons so that
 * clearPolygons later removes it.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation

import timber.log.Timber
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType

internal class HandleEntirePolygonLambda(
    private val points : ArrayList<LatLng>,
    private val manager : PermissionTrackingManager,
) : Runnable {
    /**
     * Uses manager.googleMap, a lateinit set in onMapReady, so running before the map is ready
     * throws.
     */
    override fun run() {
        Timber.tag("PermissionTrackingManager")
        Timber.e("handleEntirePolygon - polygon points siz3e: ${points.size}")
        if (manager.requestType == RequestPermissionType.ENTIRE_POLYGON) {
            val strokeColor = Color.parseColor(manager.appearanceConfig.completePolygonStrokeColor)
            val fillColor = Color.parseColor(manager.appearanceConfig.completePolygonFillColor)

            val options = PolygonOptions().apply {
                addAll(this@HandleEntirePolygonLambda.points)
                strokeWidth(manager.appearanceConfig.polygonStrokeWidth)
                strokeColor(strokeColor)
                fillColor(fillColor)
            }
            val polygon = manager.googleMap.addPolygon(options)
            manager.polygons.add(polygon)

            polygon.apply {
                tag = "order_polygon"
            }
        }
    }
}
