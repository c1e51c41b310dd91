/*
 * Stores road records in the Room table visionRoad, with the road data and an optional location
 * embedded as columns.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Road

/**
 * Unlike VisionOlt, location is not derived and stays null unless passed. updatedTimeMillis has no
 * default, so callers must supply it.
 */
@Entity(tableName = "visionRoad")
data class VisionRoad(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Embedded
    val roadData: Road,
    @Embedded
    var location: LatLng? = null,
    val orderId: String,
    val userId: Int,
    val isTraversed: Boolean = false,
    val isSynced: Boolean = false,
    val updatedTimeMillis: Long?,
    val laneId: Long? = null,
    val surveyTypeId: Int? = null,
)
