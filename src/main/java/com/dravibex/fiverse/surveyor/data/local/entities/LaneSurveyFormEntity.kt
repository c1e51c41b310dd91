/*
 * Holds one lane survey as a Room row, recording low and mid lane details, building counts,
 * network strength, sync state and timestamps. Room can store the roadIDs and remarks lists only
 * through registered type converters.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the key on insert; isSynced and remarks are var, so they can change
 * after creation.
 */
@Entity(tableName = "laneSurveyDetails")
data class LaneSurveyFormEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val orderID: Int? = null,
    val userID: Int? = null,
    val laneID: Long,
    val roadIDs: List<Long>? = null,
    val lowLaneType: String? = null,
    val lowUnitCount: Int? = null,
    val lowFloorCount: Int? = null,
    val lowHomePassCount: Int? = null,
    val midLaneType: String? = null,
    val midUnitCount: Int? = null,
    val midFloorCount: Int? = null,
    val midHomePassCount: Int? = null,
    val residentialCount: Int? = null,
    val shopsCount: Int? = null,
    val officesCount: Int? = null,
    val competitionCount: Int? = null,
    val mobilityNwStrengthID: Int? = null,
    val mobileNetworkStrength: String? = null,
    val surveyTypeId: Int?,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarks: List<Remark>?
)
