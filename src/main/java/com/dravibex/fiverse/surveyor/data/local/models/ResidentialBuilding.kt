package com.dravibex.fiverse.surveyor.data.local.models

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

/**
 * Only buildingId, userId, orderId and buildingLatLng are non-null. Equality and hashCode cover
 * every field, including both timestamps.
 */
data class ResidentialBuilding(
    val id: Int?,
    val buildingTypeId: Long?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val residentialBuildingTypeId: Long?,
    val imagesPath: String?,
    val imagesEntityList: List<LocalImageEntity>?,
    val floorCount: Int?,
    val constructionStatusId: Long?,
    val unitsPerFloor: Int?,
    val unitTypeId: Long?,
    val isCommonAreaConnectivity: Boolean?,
    val isCommercialShopsConnectivity: Boolean?,
    val commercialShopCount: Int?,
    val buildingId: Long,
    val userId: Int,
    val orderId: Int,
    val buildingLatLng: String,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    val surveyTypeId: Int?,
    val source: String?,
    val buildingPolygon: String?,
    val remarks: List<Remark>?,
)
