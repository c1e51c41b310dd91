/*
 * Immutable snapshot of the orders screen, holding loaded orders, displayed items, unsynced local
 * orders and paging status.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity

data class OrderUIState(
    val isLoading: Boolean,
    val orderList: List<OrderResponse>,
    val currentAdapterList: List<OrderItem>,
    val unSyncPolygonData: List<UnSyncOrderEntity>? = emptyList(),
    val message: String,
    val code: String,
    val currentPage: Int,
    val itemsLimit: Int = 20,
    val hasMoreData: Boolean

)
