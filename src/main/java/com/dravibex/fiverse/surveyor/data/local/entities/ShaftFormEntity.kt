/*
 * Holds one shaft survey form as a row of the Room table shaftEntity, linked to building, tower,
 * user and order by id.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is false, so Room assigns no id and the caller chooses each row's id.
 */
@Entity(tableName = "shaftEntity")
data class ShaftFormEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long? = null,

    val shaftId: String,

    val fatCount: Int?,
    val fatVSConnectableFlatsCount: Int?,
    val fatPlacementID: Int?,
    val buildingID: Long?,
    val towerID: Long?,
    val userID: Long?,
    val orderID: String?,

    val surveyTypeId: Int,
    val currentTimeMillis: Long?

)
