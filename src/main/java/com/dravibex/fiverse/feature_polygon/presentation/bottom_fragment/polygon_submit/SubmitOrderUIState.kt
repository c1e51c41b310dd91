package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

/**
 * isFromFinalSubmit, statusCode and isLoading have no defaults, so every instance must supply
 * them.
 */
data class SubmitOrderUIState(
    val error: String = "",
    val updateOrderStatusResponse: String?=null,
    val isFromFinalSubmit : Boolean,
    val statusCode : String,
    val isLoading : Boolean,
    val code: String = "",
    val statusType: String? = null,
    val assignCode: String = "",
)
