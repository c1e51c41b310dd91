/*
 * Carries one parsed sub-polygon: an optional id, name and remarks, plus its ordered, repeat-free
 * coordinates.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.google.android.gms.maps.model.LatLng
import java.util.LinkedHashSet

data class ParsedSubPolygonData(
    val subPolygonId: Long?,
    val name: String?,
    val remarks: String?,
    val coordinates: LinkedHashSet<LatLng>
)
