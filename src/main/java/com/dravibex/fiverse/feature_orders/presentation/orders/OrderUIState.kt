package com.dravibex.fiverse.feature_orders.presentation.orders

data class OrderUIState(
    val isLoading: Boolean,
    val orderList: List<Any?>,
    val currentAdapterList: List<Any?>,
    val unSyncPolygonData: List<Any?>? = emptyList(),
    val message: String,
    val code: String,
    val currentPage: Int,
    val itemsLimit: Int = 20,
    val isLoadMoreAvailable: Boolean

)
