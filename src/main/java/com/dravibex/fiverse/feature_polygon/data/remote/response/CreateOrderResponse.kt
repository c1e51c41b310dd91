package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity

/**
 * Every field is nullable and goes into OrderEntity without checks, so a missing key becomes null
 * there; only uniqueId comes from the caller.
 */
data class CreateOrderResponse(
    val orderId: String? = null,
    val localityName: String? = null,
    val circleName: String? = null,
    val createdDate: String? = null,
    val statusName: String? = null,
    val displayName: String? = null
) {
    // The locality name is kept as the order's polygon name
    fun toOrderDetail(
        uniqueId: String
    ) = OrderEntity(
        orderId = orderId,
        uniqueId = uniqueId,
        polygonName = localityName,
        circleName = circleName,
        statusName = statusName,
        createdDate = createdDate
    )
}
