/*
 * Pairs optional map bounds with a mutable list of parsed sub-polygons.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData

data class KmlBoundsAndParsedPolygons(val bounds: LatLngBounds?, val subPolygons: ArrayList<ParsedSubPolygonData>)
