/*
 * Holds one house pin's building survey values: type ids, name, address, counts of buildings,
 * floors and units, construction status, position, remarks and timestamps. Only id and housePinId
 * are required. The secondary constructor leaves imagesPath at null, passes remarks as remarkList,
 * createdAtTimeMillis as createAtTimeMillis and currentTimeMillis as updateAtTimeMillis.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.local.entities.Remark

/**
 * The counts use different types: noOfBuildings is a String, while floorCount, unitsPerFloor and
 * totalUnits are Ints.
 */
data class HousePinModel(
    val id: String,
    val buildingTypeId: String?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val residentialBuildingTypeId: String?,
    val imagesPath: String? = null,
    val floorCount: Int?,
    val constructionStatusId: String?,
    val unitsPerFloor: Int?,
    val totalUnits: Int?,
    val housePinId: Long,
    val latLng: String?,
    val remarkList: List<Remark>?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMillis: Long?
) {
    // The house pin entity hands its fields over under its own column names.
    constructor(
        id: String, buildingTypeID: String?, buildingName: String?, noOfBuildings: String?, buildingAddress: String?,
        residentialBuildingTypeID: String?, floorCount: Int?, constructionStatusID: String?, unitsPerFloor: Int?,
        totalUnits: Int?, housePinID: Long, latLng: String?, remarks: List<Remark>?, createdAtTimeMillis: Long?,
        currentTimeMillis: Long?
    ) : this(
        id = id, buildingTypeId = buildingTypeID, buildingName = buildingName, noOfBuildings = noOfBuildings,
        buildingAddress = buildingAddress, residentialBuildingTypeId = residentialBuildingTypeID, floorCount = floorCount,
        constructionStatusId = constructionStatusID, unitsPerFloor = unitsPerFloor, totalUnits = totalUnits,
        housePinId = housePinID, latLng = latLng, remarkList = remarks, createAtTimeMillis = createdAtTimeMillis,
        updateAtTimeMillis = currentTimeMillis
    )
}
