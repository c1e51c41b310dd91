/*
 * Pairs an order id with its user reassignments, empty by default.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

data class ReassignOrderRequest(
    var orderId:Int? = null,
    var reassignedUser:List<ReassignedUser> = emptyList()
)
