/*
 * One filter section's paging and selection state, starting at page 1 with limit 20.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class XfeFilterRequestData(
    val limit: Int = 20,
    val page: Int = 1,
    val searchKeyword: String? = null,
    val isModified: Boolean = false,
    val value:List<String> = listOf()
)
