/*
 * Pairs optional map bounds with an untyped map of GIS query values.
 */
package com.dravibex.fiverse.core.data.local.models

import com.google.android.gms.maps.model.LatLngBounds

data class GisBoundData(
    val scaledMapBounds: LatLngBounds?,
    val gisQueries: Map<*, *>
)
