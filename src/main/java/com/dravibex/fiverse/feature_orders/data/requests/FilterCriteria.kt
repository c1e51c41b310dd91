/*
 * Groups the optional filters of an order query. Every field defaults to null, so a caller sets
 * only the filters it needs, and the list fields also accept null entries.
 */
package com.dravibex.fiverse.feature_orders.data.requests

import androidx.annotation.Keep

@Keep
data class FilterCriteria(
    val circleId: String? = null,
    val createdOnFrom: String? = null,
    val createdOnTo: String? = null,
    val historyStatus: List<String?>? = null,
    val orderId: String? = null,
    val role: String? = null,
    val searchKeyword: String? = null,
    val stage: List<String?>? = null,
    val stageNotIn: String? = null,
    val statusType: List<String?>? = null,
    val statusTypeNotIn: String? = null,
    val userId: String? = null
)
