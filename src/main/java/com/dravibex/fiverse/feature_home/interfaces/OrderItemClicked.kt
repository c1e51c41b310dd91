/*
 * Callback that hands a tapped order's response data to a listener.
 */
package com.dravibex.fiverse.feature_home.interfaces

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse

interface OrderItemClicked {
    fun onOrderItemClicked(orderResponse: OrderResponse)
}
