/*
 * Defines a Room table row recording a placed marker with its order, user, survey type, position
 * text and timestamps.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id null lets Room generate the key on insert; isSynced is mutable and starts false.
 */
@Entity(tableName = "addMarkerEntity")
data class AddMarkerFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID:Int? = null,
    val latLng:String?= null,
    val userID:Int? = null,
    val markerID:String? = null,
    val surveyTypeId:Int?,
    var isSynced:Boolean = false,
    val createAtTimeMillis:Long?,
    val currentTimeMillis:Long?,

    )
