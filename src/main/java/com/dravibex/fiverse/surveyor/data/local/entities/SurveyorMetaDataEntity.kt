/*
 * Room row for surveyorMetaDataEntity that records, per order and user, the current time and the
 * last sync time in milliseconds.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 counts as unset, so Room generates the key on insert.
 */
@Entity(tableName = "surveyorMetaDataEntity")
data class SurveyorMetaDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val orderID: Long? = null,
    val userID: Int? = null,
    val currentTimeMillis: Long? = null,
    val lastSyncedTimeMillis: Long?
)
