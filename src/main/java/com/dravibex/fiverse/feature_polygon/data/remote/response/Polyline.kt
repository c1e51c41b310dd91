package com.dravibex.fiverse.feature_polygon.data.remote.response

/**
 * An encoded polyline; points is the encoded string that PolyUtil.decode reads.
 */
data class Polyline(
    val points: String
)
