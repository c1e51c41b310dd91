/*
 * Sealed set of lane survey screen events: fetch one survey by order, lane and survey type,
 * request the lists, or save an entity.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity

sealed class LaneSurveyEvent {
    data class GetLaneSurvey(
        val orderId: Int,
        val laneId: Long,
        val surveyTypeId: Int,
    ) : LaneSurveyEvent()
    data object GetLaneSurveyLists : LaneSurveyEvent()
    data class SaveLaneSurvey(val laneSurveyFormEntity: LaneSurveyFormEntity) : LaneSurveyEvent()
}
