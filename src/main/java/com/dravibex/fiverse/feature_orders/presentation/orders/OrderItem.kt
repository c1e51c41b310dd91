/*
 * Rows of the order list: either an order wrapping an OrderResponse, or a load-more row with its
 * loading flag.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse

sealed class OrderItem {
    data class NormalItem(val order: OrderResponse) : OrderItem()
    data class LoadMoreItem(val isLoading: Boolean) : OrderItem()
}
