/*
 * Turns a stored vision building into a building search result on the vision layer, or null when
 * its id or centroid is missing.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import kotlin.random.Random

fun VisionBuilding.toSearchBuildingDbDbResult(): SearchResult? {
    val buildingId = buildingData.building_id ?: return null
    val buildingName = buildingId.toString()
    val buildingLatLng = buildingData.building_cetroid_lat_long ?: return null

    // Expects "lat,lng", so "12.5,77.6" gives latitude 12.5 and longitude 77.6; text without a
    // comma or with non-numeric parts throws instead of returning null.
    val pair = buildingLatLng.split(",")
    val latitude = pair[0].toDouble()
    val longitude = pair[1].toDouble()
    // Unsaved rows have a null id, so a random one is used, which differs on each call.
    val randomId = this.id ?: Random.nextInt()
    return SearchResult(
        id = randomId.toString(),
        drawableId = R.drawable.ic_building,
        name = buildingName,
        latLng = LatLng(latitude, longitude),
        layer = SearchLayer.VISION,
        itemType = SearchItem.BUILDING
    )
}
