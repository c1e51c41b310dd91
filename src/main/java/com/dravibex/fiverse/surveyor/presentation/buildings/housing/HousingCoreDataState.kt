/*
 * Groups the choices offered on the housing screen: building types, FAT placement types, and
 * basement and shop-connectivity options as plain strings.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.surveyor.data.local.models.FatPlacement

import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

/**
 * Each list defaults to empty, so a default instance offers no choices.
 */
data class HousingCoreDataState(
    val buildingTypes: List<BuildingTypeModel> = emptyList(),
    val fatPlacementTypes: List<FatPlacement> = emptyList(),
    val commonBasementOptions: List<String> = emptyList(),
    val commercialShopsConnectivityOptions: List<String> = emptyList()
)
