package com.dravibex.fiverse.surveyor.presentation.otb_details

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.domain.model.OtbDetailsModel

/**
 * success defaults to a message and orderId to an empty string, so neither is null in a fresh
 * state.
 */
data class OtbDetailsStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val otbDetails: OtbDetailsModel? = null,
    val cableTypes: List<SelectableIdNameEntity>? = null,
    val cablingNameTypes: List<SelectableIdNameEntity>? = null,
    val homePassCount: String? = null,
    val error: String? = null,
    val success: String? = "OTB Details Saved Successfully",
    val orderId: String = ""
)
