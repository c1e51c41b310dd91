package com.dravibex.fiverse.surveyor.data.local.models

/**
 * Only buildingID, userID, orderID and buildingLatLng are non-null. Equality and hashCode cover
 * every field, including both timestamps.
 */
data class ResidentialBuilding(
    val id: Int?,
    val buildingTypeID: Long?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val residentialBuildingTypeID: Long?,
    val imagesPath: String?,
    val imagesEntityList: List<*>?,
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
    val buildingLatLng: String,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    val surveyTypeId: Int?,
    val source: String?,
    val buildingPolygon: String?,
    val remarks: List<*>?,
)
