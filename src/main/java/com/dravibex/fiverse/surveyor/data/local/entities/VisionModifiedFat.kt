/*
 * Room row for an edited remote Fat, holding its original location, the surveyor's updated
 * coordinates, form state, order and user.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Fat
import com.dravibex.fiverse.utils.utilities.Utility

@Entity(tableName = "visionModifiedFat")
data class VisionModifiedFat(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val fatData: Fat,
    var originalLocation: LatLng? = null,
    var updatedLat: Double? = null,
    var updatedLng: Double? = null,
    val isFormFilled: Boolean? = false,
    val orderId: String,
    val userId: Int
) {
    /**
     * Any originalLocation argument is replaced by the parse of fat_lat_lon, which must be
     * non-null.
     */
    init {
        originalLocation =
            Utility.parseLatLng(fatData.fat_lat_lon!!)
    }
}
