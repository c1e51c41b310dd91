/*
 * Builds placeholder vision FAT records for points the surveyor adds by hand, and turns stored FAT
 * records into search results. createNewMissingFatNew stores the position as a "lat,lng" string
 * tagged with the missing-layer source. toSearchFatDbResult later splits that string back into a
 * LatLng for the search list.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import kotlin.random.Random

fun createNewMissingFatNew(
    userId: Int,
    orderId: String,
    fatId: Long,
    position: LatLng,
    surveyTypeId: Int
): VisionFat {
    // The coordinate string is the only location FatNew carries. For example, (12.5, 77.25)
    // becomes "12.5,77.25".
    val fatNew = FatNew(
        null,
        null,
        emptyList(),
        fatId,
        "${position.latitude},${position.longitude}",
        null,
        emptyList(),
        null,
        Source.MISSING_LAYER.layerName
    )

    return VisionFat(
        fatData = fatNew,
        originalLocation = position,
        updatedLat = position.latitude,
        updatedLng = position.longitude,
        surveyTypeId = surveyTypeId,
        orderId = orderId,
        userId = userId
    )
}

fun VisionFat.toSearchFatDbResult(): SearchResult? {
    val fatId = fatData.fat_id ?: return null
    val latLongStr = fatData.fat_lat_long ?: return null
    val parts = latLongStr.split(",")

    val lat = parts[0].toDouble()
    val lng = parts[1].toDouble()

    // Rows not yet saved have a null id, so they get a random id string instead.
    return SearchResult(
        id = this.id?.toString() ?: Random.nextInt().toString(),
        iconResId = R.drawable.ic_search_fat,
        primaryText = fatId.toString(),
        location = LatLng(lat, lng),
        layer = SearchLayer.VISION,
        type = SearchItem.FAT
    )
}
