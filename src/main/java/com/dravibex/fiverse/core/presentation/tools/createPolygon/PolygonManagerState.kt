/*
 * Snapshot sent to the listener when a drawn polygon is finished; equality compares all four
 * fields.
 */
package com.dravibex.fiverse.core.presentation.tools.createPolygon

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

data class PolygonManagerState(
    val isEditing: Boolean,
    val polygonType: String?,
    val polygonPoints: java.util.ArrayList<LatLng>?,
    val polygon: Polygon?
)
