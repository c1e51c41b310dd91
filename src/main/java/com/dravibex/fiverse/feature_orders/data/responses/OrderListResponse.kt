/*
 * Wraps a list of orders with their total count, which arrives as a string.
 */
package com.dravibex.fiverse.feature_orders.data.responses

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse

data class OrderListResponse(
    val recordsCount: String? = null,
    val records: List<OrderResponse>? = null
)
