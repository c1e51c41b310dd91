/*
 * Wraps a TargetGrid as a row of the targetGrid table, keyed by its grid id and placed at the
 * grid's centroid.
 */
package com.dravibex.fiverse.core.data.local.entities

import timber.log.Timber
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.TargetGrid

@Entity(tableName = "targetGrid")
data class TargetGridEntity(
    @PrimaryKey var key: String,
    val entity: TargetGrid,
    var location: LatLng? = null,
) {
    init {
        // Location and primary key are taken from the wrapped grid.
        try {
            // Init runs after the constructor, so these values replace the key and location passed
            // in; a null centroid coordinate becomes 0.0.
            location = LatLng(entity.grid_centroid_lat ?: 0.0, entity.grid_centroid_long ?: 0.0)
            key = entity.gridId ?: "key"
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
