/*
 * Has the same shape as ConnectedFatMetaData, but its id and coordinates are non-nullable.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class ConnectedOdf(
    val odf_id: Int,
    val odf_lat: Double,
    val odf_lng: Double
)
