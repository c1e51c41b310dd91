/*
 * Groups the residential form's lookup lists and image entities into one value. Each field has a
 * default, so ResidentialCoreDataState() gives empty lists except the two connectivity option
 * lists, which start as Yes and No.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.data.local.models.ConstructionStatus
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuildingType
import com.dravibex.fiverse.surveyor.data.local.models.UnitType
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * As a data class, it compares by field values, so two states holding equal lists are equal.
 */
data class ResidentialCoreDataState(
    val buildingTypes: List<BuildingTypeModel> = emptyList(),
    val residentialBuildingTypes: List<ResidentialBuildingType> = emptyList(),
    val constructionStatusList: List<ConstructionStatus> = emptyList(),
    val commercialShopsConnectivityOptions: List<String> = arrayListOf("Yes", "No"),
    val unitTypes: List<UnitType> = emptyList(),
    val commonAreaConnectivityOptions: List<String> = listOf("Yes", "No"),
    val imagesEntityList: List<LocalImageEntity> = emptyList()
)
