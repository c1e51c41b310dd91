/*
 * Stores one road closure survey form as a row of the Room table roadClosureDetails. Location is
 * kept as one "lat,lng" string, and images and remarks are kept as lists on the row. The secondary
 * constructor takes the form's parameter names and passes them to the primary one, leaving
 * isSynced false and remarkList null. toRoadClosureDetailModel then turns a stored row into the
 * domain RoadClosureModel.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.RoadClosureModel

@Entity(tableName = "roadClosureDetails")
data class RoadClosureFromEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String? = null,
    val userID: String? = null,
    val roadClosureID: String? = null,
    val closureTypeId: String? = null,

    // Common Fields
    val date: String? = null,
    val remarks: String? = null,
    val latLng: String? = null,

    // Images
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),

    // Sync Status
    var isSynced: Boolean = false,
    val surveyTypeId: Int?,

    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,

    var remarkList: List<Remark>? = null

){
    // The road closure form's save names its fields as the form does.
    constructor(
        roadClosurePrimaryId: Int? = null, orderId: String?, userId: String?, roadClosureId: String?, closureTypeId: String?,
        selectedDate: String?, remark: String?, latLng: String?, imagesEntityList: List<LocalImageEntity>?,
        surveyorTypeId: Int?, createdAtTimeMillis: Long?, updatedAtTimeMillis: Long?
    ) : this(
        id = roadClosurePrimaryId, orderID = orderId, userID = userId, roadClosureID = roadClosureId,
        closureTypeId = closureTypeId, date = selectedDate, remarks = remark, latLng = latLng,
        imagesEntityList = imagesEntityList, surveyTypeId = surveyorTypeId, createAtTimeMillis = createdAtTimeMillis,
        currentTimeMillis = updatedAtTimeMillis
    )


    /**
     * Builds the model from a subset of fields and drops orderID, userID, images, isSynced,
     * surveyTypeId and remarkList. Before insert id is null, and the model's id becomes the text
     * "null".
     */
    fun toRoadClosureDetailModel(): RoadClosureModel {
        // The one latLng string fills both location and latLng, and currentTimeMillis becomes
        // updateAtTimeMillis.
        return RoadClosureModel(
            id = id.toString(),          // Primary key
            roadClosureId = roadClosureID,
            closureTypeId= closureTypeId,
            date = date,
            remarks = remarks,
            location = latLng,
            latLng = latLng,
            createAtTimeMillis= createAtTimeMillis,
            updateAtTimeMillis = currentTimeMillis
        )
    }

}
