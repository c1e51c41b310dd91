/*
 * Keeps one position marker on a GoogleMap and moves it as locations arrive. attachToMap drops any
 * marker already held, and update draws a new one on the first non-null location. After that,
 * update only moves and turns the marker, so repeated updates never stack markers.
 */
package com.dravibex.fiverse.utils.maps

import android.content.Context
import android.location.Location
import com.dravibex.fiverse.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The surveyor's own position on the map: one flat marker that follows the location updates and
 * turns with the device bearing.
 */
class MapLocationIcon {
    private var marker: Marker? = null

    fun attachToMap(context: Context?, map: GoogleMap, location: Location?) {
        // The old marker is removed first, so re-attaching starts clean. A null location leaves no
        // marker until update gets one.
        marker?.remove()
        marker = null
        location?.let { update(context, map, it) }
    }

    fun update(context: Context?, map: GoogleMap, location: Location?) {
        if (location == null) return
        val position = LatLng(location.latitude, location.longitude)
        val current = marker
        // The first location creates a flat marker, centred on the point and rotated by the
        // bearing in degrees. Later locations reuse it.
        if (current == null) {
            marker = map.addMarker(
                MarkerOptions().position(position).flat(true).anchor(0.5f, 0.5f)
                    .rotation(location.bearing)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_tracker))
            )
        } else {
            current.position = position
            current.rotation = location.bearing
        }
    }
}
