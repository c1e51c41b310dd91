/*
 * Defines the Room table row for one commercial building survey record, keeping building and unit
 * counts, place and name types, image data, coordinates, polygon and remarks together with a sync
 * flag.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id stays null until Room inserts the row and generates a key; isSynced, starting false, and
 * remarks are the only mutable fields.
 */
@Entity(tableName = "commercialBuildingEntity")
data class CommercialBuildingFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val buildingTypeID: Int?,
    val imagesPath: String?,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val buildingName: String? = null,
    val noOfBuildings: String? = null,
    val buildingAddress: String? = null,
    val placeTypeID: String?,
    val placeType: String?,
    val nameTypeID: String?,
    val otherNameType: String?,
    val floorCount: Int?,
    val shopCount: Int?,
    val homePassCount: Int?,
    val totalUnit: Int?,
    val commonArea: Boolean?,
    val buildingID: Long?,
    val userID: Int?,
    val orderID: Int?,
    val latLng: String,
    var isSynced: Boolean = false,
    val surveyTypeId: Int,
    val createAtTimeMillis : Long?,
    val currentTimeMillis : Long?,
    val source : String,
    val buildingPolygon : String,
    var remarks: List<Remark>?
)
