package com.dravibex.fiverse.surveyor.presentation.house_pin

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.HousePinModel

/**
 * Update the state with copy().
 */
data class HousePinFormStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val housePinDetails: HousePinModel? = null,
    val buildingType: List<DropdownItem>? = null,
    val residentialBuildingType: List<DropdownItem>? = null,
    val constructionStatusType: List<DropdownItem>? = null,
    val error: String? = null,
    val success: String? = null,
    val orderId: String = ""
)
