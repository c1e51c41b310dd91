/*
 * Stores OLT records in the Room table visionOlt, with the OLT data and a location embedded as
 * columns, and turns a stored record into a map search result. The location is always derived from
 * olt_lat_long when an object is built, and the search mapping parses that same string again.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import com.dravibex.fiverse.surveyor.data.remote.response.OltNew
import com.dravibex.fiverse.utils.utilities.Utility
import kotlin.random.Random

@Entity(tableName = "visionOlt")
data class VisionOlt(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Embedded
    val oltData: OltNew,
    @Embedded
    var location: LatLng? = null,
    val surveyTypeId: Int? = null,
    val orderId: String,
    val userId: Int
) {
    init {
        // Any location passed in is replaced here, and building an object throws if olt_lat_long
        // is null.
        location = Utility.parseLatLng(this.oltData.olt_lat_long!!)
    }
}

fun VisionOlt.toSearchOltDbResult(): SearchResult? {
    val oltId = oltData.olt_id ?: return null
    // No OLT id or no coordinate string gives null, so the record is left out of results.
    val latLng = oltData.olt_lat_long?.split(",") ?: return null
    // Expects "lat,long", e.g. "12.9,77.6" gives 12.9 and 77.6.
    val lat = latLng[0].toDouble()
    val long = latLng[1].toDouble()
    // An unsaved row gets a random id, so it differs on each call.
    return SearchResult(
        id = (id ?: Random.nextInt()).toString(),
        icon = R.drawable.olt_ic_search,
        label = oltId,
        latLng = LatLng(lat, long),
        layer = SearchLayer.VISION,
        searchItem = SearchItem.OLT
    )
}
