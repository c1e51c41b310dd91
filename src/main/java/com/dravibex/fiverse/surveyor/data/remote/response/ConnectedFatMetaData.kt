/*
 * Holds the id and coordinates of a connected fat; every field is nullable.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class ConnectedFatMetaData(
    val fat_id: Int?,
    val fat_lat: Double?,
    val fat_lng: Double?
)
