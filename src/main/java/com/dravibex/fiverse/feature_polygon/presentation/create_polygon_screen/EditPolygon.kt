/*
 * Draws a list of map points on a GoogleMap as either a clickable polygon or a clickable geodesic
 * polyline, each tagged with the given name. The companion function keeps no state: a polygon is
 * handed back to the caller, while a polyline is appended to the caller-owned paths list.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class EditPolygon(val context: Context) {

        companion object {
            /**
             * A null gMap draws nothing and sets no tag.
             * Returns the polygon drawn for "c"; a polyline is added to paths instead.
             */
            fun drawOverlay(
                polygons: ArrayList<LatLng>,
                type: String,
                gMap: GoogleMap?,
                paths: MutableList<Polyline>,
                tag_name: String
            ): Polygon? {
                // Only the exact string "c" chooses a polygon; any other type, including an empty
                // one, draws a polyline.
                if (type == "c") {
                    val polygon = gMap?.let {
                        val options = PolygonOptions()
                        options.strokeColor(-0xff0001)
                        options.strokeWidth(13f)
                        options.clickable(true)
                        // Points are joined in list order, and the map closes a polygon from its
                        // last point back to the first.
                        options.addAll(polygons)
                        it.addPolygon(options)
                    }
                    polygon?.tag = tag_name
                    return polygon
                } else {
                    val polyline = gMap?.let {
                        val options = PolylineOptions()
                        options.color(-0x10000)
                        options.width(13f)
                        options.geodesic(true)
                        options.clickable(true)
                        options.addAll(polygons)
                        it.addPolyline(options)
                    }
                    polyline?.tag = tag_name
                    // Nothing is appended when gMap is null, and this branch always returns null.
                    polyline?.let(paths::add)
                    return null
                }
            }
        }
    }
