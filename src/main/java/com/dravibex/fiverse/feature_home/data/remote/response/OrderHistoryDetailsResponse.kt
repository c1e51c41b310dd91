/*
 * Bundles an order's action flow, history entries and role and team data, all of them required.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class OrderHistoryDetailsResponse(
    val orderActionFlow: OrderActionFlow,
    val orderHistoryDetails: List<OrderHistoryDetail>,
    val roleAndTeamData: RoleAndTeamData
)
