/*
 * A competitor whose name and id both default to null.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class Competitor(
    val name: String? = null,
    val id: Int? = null
)
