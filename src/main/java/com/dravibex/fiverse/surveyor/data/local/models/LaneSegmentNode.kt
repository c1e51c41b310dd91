/*
 * Groups a lane segment's start and end map markers with its left and right node IDs, lane ID,
 * width, pattern and colour.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import com.google.android.gms.maps.model.Marker as MapMarker

data class LaneSegmentNode(
    val initialPointMarker: MapMarker,
    val finalPointMarker: MapMarker,
    val leftNodeID: Long?,
    val rightNodeID: Long?,
    val laneID:Long?,
    val width:Float,
    val pattern: ArrayList<*>?,
    val segmentColorValue:Int
)
