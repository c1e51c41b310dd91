/*
 * Wraps a Building as a row of the fwaFeasible table, keyed by that building's id.
 */
package com.dravibex.fiverse.core.data.local.entities

import timber.log.Timber
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.Building

@Entity(tableName = "fwaFeasible")
data class FwaFeasibleEntity(
    @PrimaryKey var key: String,
    val entity: Building,
    var location: LatLng? = null,
) {
    init {
        // Location and primary key are taken from the wrapped building.
        try {
            // These replace the constructor's key and location because init runs afterwards; a
            // missing latitude or longitude becomes 0.0.
            location = LatLng(entity.building_lat ?: 0.0, entity.building_lon ?: 0.0)
            key = entity.building_id ?: "key"
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
