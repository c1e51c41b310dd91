/*
 * Holds a fat id with its connectivity as lists of numbers, plus fiber type and splitter.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class FatConnection(
    val connectivity: List<List<Double>>?,
    val fat_id: Long?,
    val fiberType: String?,
    val splitter: String?
)
