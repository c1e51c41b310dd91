/*
 * Holds one snapshot of the order details screen: a loading flag, the fetched history, action flow
 * and role and team data, and message texts with a code. Every field except isLoading has a
 * default, so copies can change one field at a time.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import com.dravibex.fiverse.feature_home.data.remote.response.OrderActionFlow
import com.dravibex.fiverse.feature_home.data.remote.response.OrderHistoryDetail
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData

data class OrderDetailsUIState(
    val isLoading: Boolean,
    val orderHistory: List<OrderHistoryDetail>? = null,
    val actionFlow: OrderActionFlow? = null,
    val roleAndTeamData: RoleAndTeamData? = null,
    val message: String = "",
    val approvalStatusMessage: String? = null,
    val code: String = ""
)
