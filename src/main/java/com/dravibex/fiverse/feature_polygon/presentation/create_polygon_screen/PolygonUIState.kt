/*
 * Screen state whose defaults mean idle: not loading, no response, and empty error and success
 * strings rather than null.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse

data class PolygonUIState(
    val isLoading : Boolean = false,
    val circleUrl : String? = null,
    val polygonResponse : CreateOrderResponse? = null,
    val error : String = "",
    val successMsg : String = "",
    val code : String = "",
    val isFormFilled : String? = null
)
