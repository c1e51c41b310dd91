/*
 * Wraps an FwaGrid as a row of the fwaGrid table, keyed by its grid id.
 */
package com.dravibex.fiverse.core.data.local.entities

import timber.log.Timber
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FwaGrid

@Entity(tableName = "fwaGrid")
data class FwaGridEntity(
    @PrimaryKey var key: String,
    val entity: FwaGrid,
    var location: LatLng? = null,
) {
    init {
        // Location and primary key are taken from the wrapped grid.
        try {
            // Runs after the constructor, so these replace the key and location passed in; a null
            // lat or lon becomes 0.0.
            location = LatLng(entity.lat ?: 0.0, entity.lon ?: 0.0)
            key = entity.grid_id ?: "key"
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
