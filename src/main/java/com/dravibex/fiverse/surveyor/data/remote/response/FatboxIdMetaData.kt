/*
 * Groups three required values; with no defaults, each constructor call must pass all three.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class FatboxIdMetaData(
    val fat_capacity: Int,
    val fat_id: Int,
    val fat_lat_long: List<Double>
)
