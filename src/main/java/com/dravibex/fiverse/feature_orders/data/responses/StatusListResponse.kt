/*
 * A single status option, given as a code and a name, both nullable.
 */
package com.dravibex.fiverse.feature_orders.data.responses

data class StatusListResponse(
    val code: String? = null,
    val name: String? = null
)
