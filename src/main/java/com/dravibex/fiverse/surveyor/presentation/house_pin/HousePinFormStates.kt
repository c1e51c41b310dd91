package com.dravibex.fiverse.surveyor.presentation.house_pin

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.domain.model.HousePinModel

/**
 * The option lists are untyped List<*>, so readers must cast their elements before use. Update the
 * state with copy().
 */
data class HousePinFormStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val housePinDetails: HousePinModel? = null,
    val buildingType: List<*>? = null,
    val residentialBuildingType: List<*>? = null,
    val constructionStatusType: List<*>? = null,
    val error: String? = null,
    val success: String? = null,
    val orderId: String = ""
)
