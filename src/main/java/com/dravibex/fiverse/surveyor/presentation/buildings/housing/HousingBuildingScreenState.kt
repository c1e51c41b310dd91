/*
 * Holds the housing building screen's form as one immutable value: the loaded HousingBuilding, its
 * tower items with a separate pending-update list, text fields, the chosen building type, images,
 * counts and identifiers.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem

import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

/**
 * Every property has a default, so a no-argument instance is valid: text fields start empty, the
 * floor, flat, basement and shop Int fields start at 0, and towerCount, the ids and timestamps
 * start null.
 */
data class HousingBuildingScreenState(
    val housingBuilding: HousingBuilding? = null,

    val towerDataList: List<TowerDataItem> = emptyList(),
    val pendingUpdateList: List<TowerDataItem> = emptyList(),

    val buildingName: String? = "",
    val noOfBuildings: String? = "",
    val buildingAddress: String? = "",

    val buildingType: BuildingTypeModel? = null,
    val imagesPath: String? = null,

    val imageEntityList: List<LocalImageEntity>? = emptyList(),

    val floorCount: Int? = 0,
    val floorWiseFlatCount: Int? = 0,
    val isCommonBasement: Int? = 0,

    val isCommercialShopsConnectivity: Int? = 0,
    val commercialShopCount: Int? = 0,

    val towerCount: Int? = null,
    val userID: Long? = null,
    val orderID: String? = null,
    val buildingID: Long? = null,
    val buildingLatLng: String = "",

    val createAtTimeMillis: Long? = null,
    val updateAtTimeMillis: Long? = null
)
