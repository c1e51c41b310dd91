/*
 * A distance given both as display text and as an integer value.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class Distance(
    val text: String,
    val value: Int
)
