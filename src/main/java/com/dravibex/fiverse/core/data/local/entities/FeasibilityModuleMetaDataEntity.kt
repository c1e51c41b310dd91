package com.dravibex.fiverse.core.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A null id lets Room assign one on insert; timeMillis defaults to when the object is built, not
 * stored.
 */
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
    fun toLatLngBounds(): LatLngBounds {
        // Southwest comes first, as the LatLngBounds constructor expects.
        return LatLngBounds(
            LatLng(southWestLat, southWestLng),
            LatLng(northEastLat, northEastLng)
        )
    }
}
