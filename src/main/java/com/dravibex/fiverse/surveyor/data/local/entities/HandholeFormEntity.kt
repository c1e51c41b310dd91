/*
 * Defines the Room table row for a handhole survey form and converts it to the domain model. A new
 * row comes from createNewHandholeFormEntity, with no id, remarks, images or timestamps and
 * isSynced false. The form's save builds rows through the secondary constructor, and reads go
 * through toHandholeFormModel.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.domain.model.HandholeFormModel

/**
 * The id is nullable, so a row built with id null gets a key that Room generates on insert.
 * isSynced and remarkList are var, so they can change after the row is built.
 */
@Entity("handholeDetails")
data class HandholeFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null ,
    val orderID: String? = null ,
    val userID: String? = null ,
    val handholeID: String? = null,
    val remarks: String? = null,
    val latLng: String? = null,
    val imagesPath: String? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val surveyTypeId:Int?,
    var isSynced: Boolean = false ,
    val createAtTimeMillis: Long? ,
    val currentTimeMillis: Long?,
    var remarkList : List<Remark>? = null
){
    // The handhole form's save names its fields as the form does.
    constructor(
        id: Int? = null, orderId: String?, userId: String?, handholeId: String?, remarks: String?, imagesPath: String?,
        imagesEntityList: List<LocalImageEntity>?, latLng: String?, surveyorTypeId: Int?, createdAt: Long?, updatedAt: Long?,
        remarkList: List<Remark>?
    ) : this(
        id = id, orderID = orderId, userID = userId, handholeID = handholeId, remarks = remarks, latLng = latLng,
        imagesPath = imagesPath, imagesEntityList = imagesEntityList, surveyTypeId = surveyorTypeId,
        createAtTimeMillis = createdAt, currentTimeMillis = updatedAt, remarkList = remarkList
    )

    /**
     * Converts the id to text with toString and passes the other fields by position, so this order
     * must match HandholeFormModel's parameter order.
     */
    fun toHandholeFormModel() : HandholeFormModel{
        return HandholeFormModel(
            id.toString(),
            handholeID,
            remarks,
            imagesPath,
            latLng,
            remarkList,
            createAtTimeMillis,
            currentTimeMillis
        )
    }
}

    /**
     * Stores the position as latitude and longitude joined by a comma, so 12.5 and 77.25 become
     * "12.5,77.25". imagesEntityList keeps its empty-list default and remarkList stays null.
     */
    fun createNewHandholeFormEntity(
        userId : String ,
        orderId : String,
        handholeId: String,
        surveyTypeId: Int,
        position: LatLng
    ): HandholeFormEntity {
        return HandholeFormEntity(
            id = null,
            orderID = orderId,
            userID = userId,
            handholeID = handholeId,
            remarks = null,
            latLng = "${position.latitude},${position.longitude}",
            imagesPath = null,
            surveyTypeId = surveyTypeId,
            isSynced = false,
            createAtTimeMillis = null,
            currentTimeMillis = null
        )
}
