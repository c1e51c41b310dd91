/*
 * Holds the limit, offset and page values for one page of results.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class DthUsers(
    val limit: Int,
    val offset: Int,
    val page: Int
)
