/*
 * Defines the Room table row for one residential building survey form and the two mappers between
 * it and the ResidentialBuilding model. A form is turned into a row by toResidentialBuildingEntity
 * before storing, and a stored row is turned back into the model by toResidentialBuilding. Apart
 * from the id, most fields only change case (Id to ID), and buildingLatLng is stored as latLng.
 * isSynced exists only on the row.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding

/**
 * When id is null, Room assigns the key on insert. Room can store the two List fields only if a
 * TypeConverter for LocalImageEntity and Remark lists is registered on the database. isSynced and
 * remarks are var, so they can be changed on a loaded row.
 */
@Entity(tableName = "residentialBuildingEntity")
data class ResidentialBuildingFormEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val buildingTypeID: Long?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val residentialBuildingTypeID: Long?,
    val imagesPath: String?,
    val imagesEntityList: List<LocalImageEntity>? = listOf(),
    val floorCount: Int?,
    val constructionStatusID: Long?,
    val unitsPerFloor: Int?,
    val unitTypeID: Long?,
    val isCommonAreaConnectivity: Boolean?,
    val isCommercialShopsConnectivity: Boolean?,
    val commercialShopCount: Int?,
    val buildingID: Long,
    val userID: Int,
    val orderID: Int,
    val latLng: String,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    val surveyTypeId: Int?,
    val source: String?,
    val buildingPolygon: String?,
    var remarks: List<Remark>?
)

/**
 * Keeps the model's id, so a building that was already saved maps back onto its own row. isSynced
 * is always set to false here, so every row made from the model counts as not yet synced.
 */
fun ResidentialBuilding.toResidentialBuildingEntity(): ResidentialBuildingFormEntity {
    return ResidentialBuildingFormEntity(
        id = id,
        buildingTypeID = buildingTypeId,
        buildingName = buildingName,
        noOfBuildings = noOfBuildings,
        buildingAddress = buildingAddress,
        residentialBuildingTypeID = residentialBuildingTypeId,
        imagesPath = imagesPath,
        imagesEntityList = imagesEntityList,
        floorCount = floorCount,
        constructionStatusID = constructionStatusId,
        unitsPerFloor = unitsPerFloor,
        unitTypeID = unitTypeId,
        isCommonAreaConnectivity = isCommonAreaConnectivity,
        isCommercialShopsConnectivity = isCommercialShopsConnectivity,
        commercialShopCount = commercialShopCount,
        buildingID = buildingId,
        userID = userId,
        orderID = orderId,
        latLng = buildingLatLng,
        isSynced = false,
        createAtTimeMillis = createAtTimeMillis,
        currentTimeMillis = currentTimeMillis,
        surveyTypeId = surveyTypeId,
        source = source,
        buildingPolygon = buildingPolygon,
        remarks = remarks
    )
}

/**
 * The stored row back as the form's building; latLng maps to buildingLatLng.
 */
fun ResidentialBuildingFormEntity.toResidentialBuilding(): ResidentialBuilding {
    // isSynced is not carried into the model, so a row read back and saved again through
    // toResidentialBuildingEntity is reset to unsynced.
    return ResidentialBuilding(
        id = id,
        buildingTypeId = buildingTypeID,
        buildingName = buildingName,
        noOfBuildings = noOfBuildings,
        buildingAddress = buildingAddress,
        residentialBuildingTypeId = residentialBuildingTypeID,
        imagesPath = imagesPath,
        imagesEntityList = imagesEntityList,
        floorCount = floorCount,
        constructionStatusId = constructionStatusID,
        unitsPerFloor = unitsPerFloor,
        unitTypeId = unitTypeID,
        isCommonAreaConnectivity = isCommonAreaConnectivity,
        isCommercialShopsConnectivity = isCommercialShopsConnectivity,
        commercialShopCount = commercialShopCount,
        buildingId = buildingID,
        userId = userID,
        orderId = orderID,
        buildingLatLng = latLng,
        createAtTimeMillis = createAtTimeMillis,
        currentTimeMillis = currentTimeMillis,
        surveyTypeId = surveyTypeId,
        source = source,
        buildingPolygon = buildingPolygon,
        remarks = remarks
    )
}
