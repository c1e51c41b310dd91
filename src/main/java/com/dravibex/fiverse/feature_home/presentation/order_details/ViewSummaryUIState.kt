/*
 * Holds the order summary screen's state: a loading flag, the fetched summary response when
 * present, and message, title and code text.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import com.dravibex.fiverse.feature_home.data.remote.response.ViewSummaryResponse

data class ViewSummaryUIState(
    val isLoading: Boolean,
    val data: ViewSummaryResponse? = null,
    val message: String = "",
    val title: String? = null,
    val code: String = ""

)
