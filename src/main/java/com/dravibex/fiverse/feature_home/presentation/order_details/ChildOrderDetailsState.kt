/*
 * Order-details screen state: loading flag, child order (null until loaded), message and code.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import com.dravibex.fiverse.feature_home.data.remote.response.ChildOrderResponse

data class ChildOrderDetailsState(
    val isLoading: Boolean,
    val childOrderResponse: ChildOrderResponse? = null,
    val message: String = "",
    val code: String = ""
)
