/*
 * Order status change of id, status code and remarks, each optional.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class UpdateOrderRequest(
    val orderId: String? = null,
    val statusCode: String? = null,
    val remarks: String? = null
)
