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
    // The order id also serves as the entity's polygon name; the locality is not stored
    fun toOrderDetail(
        uniqueId: String
    ) = OrderEntity(
        orderId = orderId,
        uniqueId = uniqueId,
        polygonName = orderId,
        circleName = circleName,
        statusName = statusName,
        createdDate = createdDate
    )
}
