/*
 * Defines the Room table row for one manhole survey form and converts it into the domain
 * ManholeFormModel.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dravibex.fiverse.surveyor.domain.model.ManholeFormModel

/**
 * imagesEntityList and remarkList are list columns, which Room stores only through a registered
 * type converter.
 */
@Entity(tableName = "manholeDetails")
data class ManholeFormEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String?=null,
    val userID: String?=null,
    val manholeID: String?=null,
    val remarks: String?=null,
    val latLng:String?=null,
    val imagesPath: String?=null,
    val imagesEntityList:List<LocalImageEntity> = emptyList(),
    val surveyTypeId: Int?,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarkList: List<Remark>? = null
){
    /**
     * Arguments are positional, so their order must match the model constructor; a null id becomes
     * the text "null", and userID, orderID, images, surveyTypeId and isSynced are dropped.
     */
    fun toManholeFormModel():ManholeFormModel{
        return ManholeFormModel(
            id.toString(),manholeID,remarks,imagesPath,latLng,remarkList,createAtTimeMillis,currentTimeMillis
        )
    }
}
