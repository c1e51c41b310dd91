/*
 * Filter UI state with separate loading flags for circles and statuses, two lists that are null by
 * default, and a message and code that start empty.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter

import com.dravibex.fiverse.feature_orders.data.responses.CircleListResponse
import com.dravibex.fiverse.feature_orders.data.responses.StatusListResponse

data class FilterUIState(
    val isCircleDataLoading: Boolean = false,
    val isStatusDataLoading: Boolean = false,
    val statusList: List<StatusListResponse>? = null,
    val circlesList: List<CircleListResponse>? = null,
    val message: String = "", val code: String = ""
)
