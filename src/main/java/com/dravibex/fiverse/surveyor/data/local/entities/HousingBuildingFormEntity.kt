/*
 * Room table row holding one housing building survey form: building details, floor, flat, shop and
 * tower counts, image and remark lists, location and polygon, plus the owning building, user,
 * order and survey type. A null id with autoGenerate lets Room assign the key on insert, and
 * isSynced starts false.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the table name given here, which differs from the class name.
 */
@Entity(tableName = "housingBuildingEntity")
data class HousingBuildingFormEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val buildingTypeID: Long?,
    val buildingName: String?,
    val noOfBuildings: String?,
    val buildingAddress: String?,
    val imagesPath: String?,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),

    val floorCount: Int?,
    val floorWiseFlatCount: Int?,
    val isCommonBasement: Int?,
    val isCommercialShopsConnectivity: Int?,
    val commercialShopCount: Int?,
    val towerCount: Int?,

    val buildingID: Long,
    val userID: Long,
    val orderID: String,
    val latLng: String,
    val surveyTypeId: Int,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    val source: String?,
    val buildingPolygon: String?,
    var remarks: List<Remark>?
)
