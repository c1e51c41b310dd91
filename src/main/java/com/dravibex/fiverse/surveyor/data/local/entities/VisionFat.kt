/*
 * Room row for a fetched FatNew record, flattened into columns, holding its parsed original
 * position, optional updated coordinates, form-filled flag, survey type, order and user.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import com.dravibex.fiverse.utils.utilities.Utility

@Entity(tableName = "visionFat")
data class VisionFat(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Embedded
    val fatData: FatNew,
    @Embedded
    var originalLocation: LatLng? = null,
    var updatedLat: Double? = null,
    var updatedLng: Double? = null,
    val isFormFilled: Boolean? = false,
    val surveyTypeId: Int? = null,
    val orderId: String,
    val userId: Int
){
    /**
     * Runs on every construction, so originalLocation always comes from fat_lat_long, overriding
     * any value passed in; a null fat_lat_long throws here, unlike VisionBuilding, which catches
     * failures.
     */
    init {
          this.originalLocation = Utility.parseLatLng(fatData.fat_lat_long!!)
    }
}
