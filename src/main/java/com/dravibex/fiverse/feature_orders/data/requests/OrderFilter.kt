/*
 * Bundles the filter, pagination and sorting criteria into one query object. Each part is optional
 * and defaults to null.
 */
package com.dravibex.fiverse.feature_orders.data.requests

import androidx.annotation.Keep

@Keep
data class OrderFilter(
    val filterCriteria: FilterCriteria? = null,
    val paginationCriteria: PaginationCriteria? = null,
    val sortingCriteria: SortingCriteria? = null
)
