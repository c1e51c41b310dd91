/*
 * Saves the chosen roads for a lane survey order through the local repository, tagged with the
 * current survey type's number.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SurveyorFragmentViewModel.updateLaneSurveyRoadIDs(
    laneSurveyOrderId: Long,
    selectedRoadIds: List<LaneSurveyRoad>
) {
    viewModelScope.launch {
        // Unlike the marker updates, a null user or order id falls back to 0 rather than throwing.
        surveyorLocalServiceRepository.updateLaneSurveyRoadIDs(
            userId = currentUserID ?: 0,
            projectId = orderID?.toInt() ?: 0,
            laneOrderTableId = laneSurveyOrderId,
            selectedRoads = selectedRoadIds,
            type = currentUserSurveyType.getTypeNumber()
        )
    }
}
