/*
 * Both criteria default to fresh empty instances, so neither is null unless set.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

data class ChildOrderRequest(
    var filterCriteria: FilterCriteria? = FilterCriteria(),
    var paginationCriteria: PaginationCriteria? = PaginationCriteria()
)
