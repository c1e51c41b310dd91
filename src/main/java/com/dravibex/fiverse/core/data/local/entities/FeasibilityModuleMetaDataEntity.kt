/*
 * Stores one rectangular map area per feasibility layer as a Room row: four corner coordinates, a
 * creation time and an optional category. The top-level factories take corners under differing
 * parameter names and map them onto the constructor, and toLatLngBounds rebuilds a Maps bounds
 * object from a stored row.
 */
package com.dravibex.fiverse.core.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

@Entity(tableName = "feasibilityModuleMetaData")
data class FeasibilityModuleMetaDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val timeMillis: Long = System.currentTimeMillis(),
    val northEastLat: Double,
    val northEastLng: Double,
    val southWestLat: Double,
    val southWestLng: Double,
    val feasibilityLayerId: Int,
    val category: String? = null,
) {
    /**
     * Southwest is passed first, as LatLngBounds requires; a row whose southwest latitude exceeds
     * its northeast one, such as 12 against 10, makes this constructor throw.
     */
    fun toLatLngBounds(): LatLngBounds {
        return LatLngBounds(
            LatLng(southWestLat, southWestLng),
            LatLng(northEastLat, northEastLng)
        )
    }
}

// The feasibility loaders name the corners of the box they store in their own ways.
fun FeasibilityModuleMetaDataEntity(
    id: Int?, northeastLat: Double, northeastLng: Double, southwestLat: Double, southwestLng: Double, feasibilityLayerId: Int
) = FeasibilityModuleMetaDataEntity(
    id = id, northEastLat = northeastLat, northEastLng = northeastLng, southWestLat = southwestLat, southWestLng = southwestLng,
    feasibilityLayerId = feasibilityLayerId
)

/**
 * Minimums become the southwest corner and maximums the northeast corner.
 */
fun FeasibilityModuleMetaDataEntity(
    feasibilityLayerId: Int, id: Int?, minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double
) = FeasibilityModuleMetaDataEntity(
    id = id, southWestLat = minLatitude, southWestLng = minLongitude, northEastLat = maxLatitude, northEastLng = maxLongitude,
    feasibilityLayerId = feasibilityLayerId
)

/**
 * Only this factory sets category; the other two leave it null.
 */
fun FeasibilityModuleMetaDataEntity(
    category: String?, feasibilityLayerId: Int, id: Int?, northeastLat: Double, northeastLong: Double, southwestLat: Double,
    southwestLong: Double
) = FeasibilityModuleMetaDataEntity(
    id = id, northEastLat = northeastLat, northEastLng = northeastLong, southWestLat = southwestLat, southWestLng = southwestLong,
    feasibilityLayerId = feasibilityLayerId, category = category
)
