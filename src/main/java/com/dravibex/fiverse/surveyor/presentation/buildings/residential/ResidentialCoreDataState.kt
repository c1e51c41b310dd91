package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * All lists default to empty except the two connectivity option lists, which start as Yes and No.
 */
data class ResidentialCoreDataState(
    val buildingTypes: List<String> = emptyList(),
    val residentialBuildingTypes: List<String> = emptyList(),
    val constructionStatusList: List<String> = emptyList(),
    val commercialShopsConnectivityOptions: List<String> = arrayListOf("Yes", "No"),
    val unitTypes: List<String> = emptyList(),
    val commonAreaConnectivityOptions: List<String> = listOf("Yes", "No"),
    val imagesEntityList: List<LocalImageEntity> = emptyList()
)
