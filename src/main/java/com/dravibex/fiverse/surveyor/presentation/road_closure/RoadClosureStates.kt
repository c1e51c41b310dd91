package com.dravibex.fiverse.surveyor.presentation.road_closure

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.RoadClosureModel

/**
 * roadClosure (the closure types) starts null while imagesEntityList starts empty; both are
 * nullable, so readers must check for null as well as empty.
 */
data class RoadClosureStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val roadClosureModel: RoadClosureModel? = null,
    val roadClosure: List<DropdownItem>? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val error: String? = null,
    val success: String? = null,
    val orderId: String = ""
)
