/*
 * Room row for one road a user traversed within an order, with its start and end coordinates as
 * text and a sync flag.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * laneID defaults to null, and both node flags default to false.
 */
@Entity(tableName = "surveyorTraversedRoadEntity")
data class SurveyorTraversedRoadEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val orderID: Int,
    val roadID: Int,
    val userID: Int,
    val timeStamp: Long,
    var latLngStart: String,
    var latLngEnd: String,
    val surveyTypeId: Int,
    var isSynced: Boolean = false,
    val laneID: Long? = null,
    val isStartNode: Boolean = false,
    val isEndNode: Boolean = false
)
