/*
 * Request payload for a Moshi-generated adapter; isSecured defaults to true, and filterCriteria
 * and category default to null.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XfeTargetApiRequester(
    val mapFilters: MapFilters,
    val tableView: Boolean,
    val isSecured: Boolean = true,
    val filterCriteria: AppliedFilters? = null,
    val category: List<String?>? = null
)
