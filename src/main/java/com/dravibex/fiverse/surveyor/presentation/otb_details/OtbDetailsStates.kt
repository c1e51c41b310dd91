package com.dravibex.fiverse.surveyor.presentation.otb_details

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.domain.model.OtbDetailsModel

/**
 * orderId defaults to an empty string; success is set only once a save has gone through.
 */
data class OtbDetailsStates(
    val isLoading: Boolean = false,
    val masterEntity: SurveyorMasterEntity? = null,
    val otbDetails: OtbDetailsModel? = null,
    val cableTypes: List<DropdownItem>? = null,
    val cablingNameTypes: List<DropdownItem>? = null,
    val homePassCount: String? = null,
    val error: String? = null,
    val success: String? = null,
    val orderId: String = ""
)
