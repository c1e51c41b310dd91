/*
 * Defines the Room row for one house pin, stored in table housePin, and converts it to the domain
 * HousePinModel. A row is built with either the primary constructor or a secondary constructor
 * that takes the form's parameter names and maps them onto the columns. toHousePinModel then
 * copies the building fields out for the domain layer.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.HousePinModel

/**
 * id is null until Room inserts the row and generates a key. isSynced and remarks are var, so they
 * can change on an existing instance. The secondary constructor has no isSynced parameter, so it
 * always leaves isSynced false, and it stores updateTimeMillis in currentTimeMillis and surveyorId
 * in userID.
 */
@Entity(tableName = "housePin")
data class HousePinEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val buildingTypeID: String?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val residentialBuildingTypeID: String?,
    val floorCount: Int?,
    val constructionStatusID: String?,
    val unitsPerFloor: Int?,
    val totalUnits: Int?,
    val housePinID: Long,
    val userID: String,
    val orderID: String,
    val latLng: String?,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    val surveyTypeId: Int?,
    var remarks: List<Remark>?
) {
    // The house pin form saves the pin under its own field names.
    constructor(
        id: Int? = null, buildingTypeId: String?, buildingName: String?, noOfBuildings: String?, buildingAddress: String?,
        residentialBuildingTypeID: String?, floorCount: Int?, constructionStatusID: String?, unitsPerFloor: Int?,
        totalUnits: Int?, housePinId: Long, surveyorId: String, orderId: String, locationLatLng: String?,
        createAtTimeMillis: Long?, updateTimeMillis: Long?, surveyTypeId: Int?, remarkList: List<Remark>?
    ) : this(
        id = id, buildingTypeID = buildingTypeId, buildingName = buildingName, noOfBuildings = noOfBuildings,
        buildingAddress = buildingAddress, residentialBuildingTypeID = residentialBuildingTypeID, floorCount = floorCount,
        constructionStatusID = constructionStatusID, unitsPerFloor = unitsPerFloor, totalUnits = totalUnits,
        housePinID = housePinId, userID = surveyorId, orderID = orderId, latLng = locationLatLng,
        createAtTimeMillis = createAtTimeMillis, currentTimeMillis = updateTimeMillis, surveyTypeId = surveyTypeId,
        remarks = remarkList
    )

    /**
     * Copies only the building, location, remark and time fields; userID, orderID, isSynced and
     * surveyTypeId stay in the entity. id.toString() turns a generated id of 7 into "7", and turns
     * the null id of an unsaved row into the text "null".
     */
    fun toHousePinModel(): HousePinModel {
        return HousePinModel(
            id = this.id.toString(),
            buildingTypeID = this.buildingTypeID,
            buildingName = this.buildingName,
            noOfBuildings = this.noOfBuildings,
            buildingAddress = this.buildingAddress,
            residentialBuildingTypeID = this.residentialBuildingTypeID,
            floorCount = this.floorCount,
            constructionStatusID = this.constructionStatusID,
            unitsPerFloor = this.unitsPerFloor,
            totalUnits = this.totalUnits,
            housePinID = this.housePinID,
            latLng = this.latLng,
            remarks = this.remarks,
            createdAtTimeMillis = this.createAtTimeMillis,
            currentTimeMillis = this.currentTimeMillis
        )
    }
}
