package com.dravibex.fiverse.feature_polygon.data.remote.response

/**
 * A box given by two opposite corners, each its own type.
 */
data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
