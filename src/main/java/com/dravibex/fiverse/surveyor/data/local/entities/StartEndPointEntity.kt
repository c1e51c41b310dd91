/*
 * Room row for the StartEndPointDetails table, holding one start or end point per order and user,
 * with its first and latest coordinates stored as text.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets SQLite assign the key on insert, and only isSynced and remarkList can be
 * reassigned after creation.
 */
@Entity(tableName = "StartEndPointDetails")
data class StartEndPointEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    val orderID: String? = null,
    val userID: String? = null,
    val startEndPointID: String? = null,
    val surveyTypeID: Int?,

    val type: String? = null,
    val initialLatLng : String? = null,
    val updateLatLng : String? = null,

    var isSynced: Boolean = false,

    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarkList: List<Remark>? = null
)
