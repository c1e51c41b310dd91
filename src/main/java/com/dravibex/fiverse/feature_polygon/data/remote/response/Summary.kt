/*
 * Carries three counts: drafted, in-progress and submitted items, as plain integers.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class Summary(
    val totalDrafted: Int,
    val totalInProgress: Int,
    val totalSubmitted: Int
)
