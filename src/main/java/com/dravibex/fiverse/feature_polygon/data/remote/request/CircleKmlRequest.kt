/*
 * Request body carrying a single integer circle identifier.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class CircleKmlRequest(
    val circleId:Int
)
