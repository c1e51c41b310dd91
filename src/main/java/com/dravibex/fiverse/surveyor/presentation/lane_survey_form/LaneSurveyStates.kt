package com.dravibex.fiverse.surveyor.presentation.lane_survey_form

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem

/**
 * success holds the saved lane's id and the message to show.
 */
data class LaneSurveyStates(
    val laneSurveyFormEntity: LaneSurveyFormEntity? = null,
    val laneType: List<DropdownItem>? = null,
    val mobilityNwType: List<DropdownItem>? = null,
    val error: String? = null,
    val success: Pair<Long, String>? = null,
    val isLoading: Boolean = false,
    val userId: Int? = null
)
