/*
 * Stores one pole survey form as a row of poleDetails, whose null id lets Room assign the key on
 * insert. Forms build it through the secondary constructor, which renames the form's arguments
 * onto the stored fields, and toPoleDetailModel turns a row into the domain model.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.PoleDetailsModel

@Entity(tableName = "poleDetails")
data class PoleFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String? = null,
    val userID: String? = null,
    val poleID: String? = null,
    val poleName: String? = null,
    val poleType: String? = null,
    val poleNumber: String? = null,
    val latLng: String? = null,
    val imagesPath: String? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    var isSynced: Boolean = false,
    val surveyTypeId: Int?,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarks: List<Remark>? = null
){
    // The pole form's save names its fields as the form does.
    constructor(
        polePrimaryId: Int? = null, orderId: String?, userId: String?, poleId: String?, poleName: String?, poleType: String?,
        poleNumber: String?, latLng: String?, imagesEntityList: List<LocalImageEntity>?, isSurveyor: Int?, createdAt: Long?,
        updatingTime: Long?, subComponentList: List<Remark>?
    ) : this(
        id = polePrimaryId, orderID = orderId, userID = userId, poleID = poleId, poleName = poleName, poleType = poleType,
        poleNumber = poleNumber, latLng = latLng, imagesEntityList = imagesEntityList, surveyTypeId = isSurveyor,
        createAtTimeMillis = createdAt, currentTimeMillis = updatingTime, remarks = subComponentList
    )

    /**
     * Copies the display fields into PoleDetailsModel; latLng fills both poleLocation and latLng,
     * while images, sync state, order, user and survey type are left out.
     */
    fun toPoleDetailModel(): PoleDetailsModel{
        // A row whose id is still null yields the string "null" as the model id, since toString on
        // a null Int? returns it.
        return PoleDetailsModel(
            id = this.id.toString(),
            poleId = this.poleID,
            poleName = this.poleName,
            poleTypeId = this.poleType,
            poleLocation = this.latLng,
            poleNumber = this.poleNumber,
            latLng = this.latLng,
            remarks = this.remarks,
            createAtTimeMillis = this.createAtTimeMillis,
            updateAtTimeMillis = this.currentTimeMillis
        )

    }
}
