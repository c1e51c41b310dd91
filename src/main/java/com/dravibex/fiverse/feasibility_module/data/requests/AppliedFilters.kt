/*
 * Holds four lists of selected filter values, each empty by default, serialized through a
 * Moshi-generated adapter.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliedFilters (
    val circleName: List<String> = emptyList(),
    val townName: List<String> = emptyList(),
    val gridId: List<String> = emptyList(),
    val remarks: List<String> = emptyList()
)
