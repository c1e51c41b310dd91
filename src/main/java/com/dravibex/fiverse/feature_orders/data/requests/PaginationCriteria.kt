/*
 * Optional paging settings: a flag for whether paging is required, a page and a limit.
 */
package com.dravibex.fiverse.feature_orders.data.requests

import androidx.annotation.Keep

@Keep
data class PaginationCriteria(
    val isPaginationRequired: Boolean? = null,
    val limit: Int? = null,
    val page: Int? = null
)
