package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import app.map.callback.h
import x4.q_2
import x4.s_2

class EditPolygon(val context: Context) {

        companion object {
            /**
             * A null gMap draws nothing and sets no tag.
             */
            fun drawOverlay(
                polygons: ArrayList<LatLng>,
                type: String,
                gMap: h?,
                tag_name: String
            ) {
                // Only "c" takes this branch; any other type, including an empty string, draws
                // through s_2.
                if (type == "c") {
                    val polygon = gMap?.let {
                        val options = q_2()
                        options.z = -0xff0001
                        options.y = 13f
                        options.E = true
                        options.c(polygons)
                        it.c(options)
                    }
                    // The tag is applied after the shape is added.
                    polygon?.k(tag_name)
                } else {
                    val polyline = gMap?.let {
                        val options = s_2()
                        options.y = -0x10000
                        options.x = 13f
                        options.B = true
                        options.C = true
                        options.c(polygons)
                        it.d(options)
                    }
                    polyline?.k(tag_name)
                }
            }
        }
    }
