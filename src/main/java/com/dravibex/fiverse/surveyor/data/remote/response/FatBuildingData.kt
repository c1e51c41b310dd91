/*
 * Gives one building's id and latitude and longitude, and every field may be null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class FatBuildingData(
    val building_id: Int?,
    val building_lat: Double?,
    val building_lng: Double?
)
