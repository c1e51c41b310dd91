/*
 * Groups a count, total, display name and order list, all optional.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class SummaryData(
    val count : Int? = null,
    val totalCount : Int? = null,
    val displayName : String? = null,
    val orderResponseList : List<OrderResponse>? = null
)
