/*
 * Holds a rectangular area as its northeast and southwest corners, using corner types from the
 * search feature.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.dravibex.fiverse.feature_search.data.response.Northeast
import com.dravibex.fiverse.feature_search.data.response.Southwest

data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
