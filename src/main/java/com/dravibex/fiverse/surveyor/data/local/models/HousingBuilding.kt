/*
 * Holds one surveyed housing building as an immutable record. Only buildingID, userID, orderID,
 * latLng, surveyTypeId and buildingTypeID must be supplied, and buildingTypeID may still be null.
 * The descriptive counts, images, timestamps and remarks default to null, while the image and
 * tower lists default to empty lists. remarks is the only var, so it can be replaced after
 * construction.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

@Keep
data class HousingBuilding(
    val id: Long? = null,
    val buildingTypeID: Long?,
    val buildingName: String? = null, //building name
    val noOfBuildings: String? = null, // No of buildings
    val buildingAddress: String? = null,
    val imagesPath: String? = null,
    val floorCount: Int? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val floorWiseFlatCount: Int? = null, //per floor flat count
    val isCommonBasement: Int? = null,
    val isCommercialShopsConnectivity: Int? = null,
    val commercialShopCount: Int? = null,
    val towerCount: Int? = null,
    val buildingID: Long,
    val userID: Long,
    val orderID: String,
    val latLng: String,
    val towers: List<TowerDataItem>? = emptyList(),
    val surveyTypeId: Int,
    val createAtTimeMillis: Long? = null,
    val currentTimeMillis: Long? = null,
    val source: String? = null,
    val buildingPolygon:String? = null,
    var remarks: List<Remark>? = null
)
