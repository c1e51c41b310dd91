package com.dravibex.fiverse.surveyor.presentation.lane_survey_form

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity

/**
 * success holds an untyped Pair, so consumers must cast both parts before use.
 */
data class LaneSurveyStates(
    val laneSurveyFormEntity: LaneSurveyFormEntity? = null,
    val laneType: List<*>? = null,
    val mobilityNwType: List<*>? = null,
    val error: String? = null,
    val success: Pair<*,*>? = null,
    val isLoading: Boolean = false,
    val userId: Int? = null
)
