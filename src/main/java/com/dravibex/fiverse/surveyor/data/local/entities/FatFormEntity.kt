package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.FatDetailsModel

/**
 * Only isSynced and remarks are var, so they can be changed in place.
 */
@Entity(tableName = "fatDetails")
data class FatFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String? = null,
    val userID: String? = null,
    val fatID: String? = null,
    val source: String? = null,
    val linkedMarker: List<LinkedMarker> = emptyList(),
    val isValidated: Boolean = false,
    val fatBoxType: String? = null,
    val cableType: String? = null,
    val cablingLane: String? = null,
    val homePassCount: String? = null,
    val latLng: String? = null,
    var isSynced: Boolean = false,
    val surveyTypeId: Int?,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarks: List<Remark>
){
    /**
     * Drops the order, user, FAT, marker, flag and survey-type fields; fatBoxType becomes
     * fatTypeId and currentTimeMillis becomes updateAtTimeMillis. A null id becomes the string
     * "null".
     */
    fun toFatDetailModel(): FatDetailsModel{
        return FatDetailsModel(
            id = id.toString(),
            fatTypeId =this.fatBoxType,
            cableType = this.cableType,
            cablingLane = this.cablingLane,
            homePassCount =this.homePassCount,
            latLng=latLng,
            source = this.source,
            remarks = this.remarks,
            createAtTimeMillis = createAtTimeMillis,
            updateAtTimeMillis = currentTimeMillis

        )
    }
}
