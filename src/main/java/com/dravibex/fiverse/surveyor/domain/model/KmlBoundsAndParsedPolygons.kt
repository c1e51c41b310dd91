package com.dravibex.fiverse.surveyor.domain.model

import com.google.android.gms.maps.model.LatLngBounds

/**
 * bounds may be null, but subPolygons is always a non-null list.
 */
data class KmlBoundsAndParsedPolygons(val bounds: LatLngBounds?, val subPolygons: ArrayList<SubPolygon>)
