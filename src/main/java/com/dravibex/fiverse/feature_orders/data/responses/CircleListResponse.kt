/*
 * A single circle entry from the server, whose fields both default to null.
 */
package com.dravibex.fiverse.feature_orders.data.responses

data class CircleListResponse(
    val id: String? = null,
    val name: String? = null
)
