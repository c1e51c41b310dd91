/*
 * Pagination is off by default, and page and limit stay null until set.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

data class PaginationCriteria(
    var isPaginationRequired: Boolean? = false,
    var page: String? = null,
    var limit: String? = null
)
