/*
 * Immutable snapshot of the filter screen: the fetched response, loading and search-result flags,
 * error text and a code.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters

import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponse

data class XfeFilterState(
    val filterResponse: XfeFilterResponse = XfeFilterResponse(),
    val isLoading:Boolean=false,
    val isSearchResult:Boolean=false,
    val error: String = "",
    val code:String=""
)
