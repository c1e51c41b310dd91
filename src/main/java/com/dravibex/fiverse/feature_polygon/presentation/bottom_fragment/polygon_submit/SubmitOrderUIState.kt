package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

/**
 * isLoading has no default, so every instance must supply it. statusCode is the order status
 * being applied and code the error code of a failed call.
 */
data class SubmitOrderUIState(
    val error: String = "",
    val successMessage: String?=null,
    val isFromFinalSubmit : Boolean = false,
    val statusCode : String = "",
    val isLoading : Boolean,
    val code: String = "",
    val statusType: String? = null,
    val assignCode: String = "",
) {
    // The order status update names the status being applied, the final-submit flag, the success
    // message and the order's new status code.
    constructor(
        isLoading: Boolean, currentStatusCode: String, isResubmit: Boolean, error: String = "", code: String = "",
        success: String? = null, orderStatusCode: String = "", statusType: String? = null
    ) : this(
        error = error, successMessage = success, isFromFinalSubmit = isResubmit, statusCode = currentStatusCode,
        isLoading = isLoading, code = code, statusType = statusType, assignCode = orderStatusCode
    )
}
