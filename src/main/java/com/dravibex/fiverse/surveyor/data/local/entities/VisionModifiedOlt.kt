/*
 * Room row for a remote Olt edited during the survey, tied to an order and a user.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Olt
import com.dravibex.fiverse.utils.utilities.Utility

@Entity(tableName = "visionModifiedOlt")
data class VisionModifiedOlt (
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val oltData: Olt,
    var location: LatLng? = null,
    val orderId: String,
    val userId: Int
) {
    /**
     * Any location argument is replaced by the parse of olt_lat_long, which must be non-null.
     */
    init {
        location = Utility
                .parseLatLng(oltData.olt_lat_long!!)
    }
}
