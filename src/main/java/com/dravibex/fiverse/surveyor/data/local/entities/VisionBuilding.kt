/*
 * Room row pairing a fetched building record, flattened into this table's columns, with its order,
 * user, survey type and form-filled flag, plus a location derived from the building centroid.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.utils.utilities.Utility

@Entity(tableName = "visionBuilding")
data class VisionBuilding(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Embedded
    val buildingData: Building,
    @Embedded
    var location: LatLng? = null,
    val orderId: String,
    val userId: Int,
    val isFormFilled: Boolean? = false,
    val surveyTypeId: Int? = null,
){
    /**
     * Runs on every construction, Room reads included, so location is reset from the centroid
     * string; a null centroid or any parse exception is only printed and leaves location as passed
     * in.
     */
    init {
       try {
           this.location = Utility.parseLatLng(buildingData.building_cetroid_lat_long!!)
       }catch (e:Exception){
          e.printStackTrace()
       }
    }
}
