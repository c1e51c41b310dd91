package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

@Keep
data class HousingBuilding(
    val id: Long? = null,
    val buildingTypeID: Long?,
    val buildingName: String?, //building name
    val noOfBuildings: String?, // No of buildings
    val buildingAddress: String?,
    val imagesPath: String?,
    val floorCount: Int?,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val floorWiseFlatCount: Int?, //per floor flat count
    val isCommonBasement: Int?,
    val isCommercialShopsConnectivity: Int?,
    val commercialShopCount: Int?,
    val towerCount: Int?,
    val buildingID: Long,
    val userID: Long,
    val orderID: String,
    val latLng: String,
    val towers: List<TowerDataItem>?,
    val surveyTypeId: Int,
    val createAtTimeMillis: Long? = null,
    val currentTimeMillis: Long? = null,
    val source: String?,
    val buildingPolygon:String?,
    var remarks: List<Remark>? = null
)
