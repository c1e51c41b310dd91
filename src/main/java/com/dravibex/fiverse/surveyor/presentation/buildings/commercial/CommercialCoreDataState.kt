package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.domain.model.PlaceTypeModel

/**
 * The dropdown lists of the commercial building form and the stored form's remarks.
 */
data class CommercialCoreDataState(
    val buildingTypes: List<BuildingTypeModel>,
    val placeTypes: List<PlaceTypeModel>,
    val nameTypes: List<PlaceTypeModel>,
    val commonAreaConnectivityOptions: List<String>,
    val orderId: String?,
    val userId: Int,
    val remark:List<Remark>
)
