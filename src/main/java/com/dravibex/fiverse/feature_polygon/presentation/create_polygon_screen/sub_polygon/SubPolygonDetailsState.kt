/*
 * Carries a nullable list of sub-polygon details, with a status message that defaults to "success"
 * and a code that defaults to null.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

import com.dravibex.fiverse.feature_polygon.data.remote.response.SubPolygonDetails

data class SubPolygonDetailsState(
    val subPolygonDetails: List<SubPolygonDetails>?,
    val message: String?="success",
    val code: String?= null
)
