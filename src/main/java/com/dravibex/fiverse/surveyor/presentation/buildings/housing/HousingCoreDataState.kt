package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

/**
 * Option lists for the housing form; each defaults to empty, so readers must handle an empty list.
 */
data class HousingCoreDataState(
    val buildingTypes: List<BuildingTypeModel> = emptyList(),
    val fatPlacementTypes: List<FAT_PlacementTypeModel> = emptyList(),
    val commonBasementOptions: List<CommonConnectivityModel> = emptyList(),
    val commercialShopsConnectivityOptions: List<CommonConnectivityModel> = emptyList()
)
