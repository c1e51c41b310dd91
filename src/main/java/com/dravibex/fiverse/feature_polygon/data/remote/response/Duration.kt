/*
 * A duration given both as readable text and as an integer value.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class Duration(
    val text: String,
    val value: Int
)
