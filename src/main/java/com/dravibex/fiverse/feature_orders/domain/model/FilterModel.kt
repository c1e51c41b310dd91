/*
 * Carries order query criteria; every field defaults to null, so callers set only the filters,
 * paging and sort they need.
 */
package com.dravibex.fiverse.feature_orders.domain.model

data class FilterModel(
    val orderId: String? = null,
    val status: List<String?>? = null,
    val circle: String? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val offSet: Int? = null,
    val limit: Int? = null,
    val orderBy: String? = null,
    val searchKeyword: String? = null,
    val historyStatus: List<String?>? = null
)
