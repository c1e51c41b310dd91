/*
 * Holds an id, an optional label defaulting to null and a required geometry of nested Double
 * lists.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Fiber(
    val id: Long,
    val label: String? = null,
    val geometry: List<List<Double>>
)
