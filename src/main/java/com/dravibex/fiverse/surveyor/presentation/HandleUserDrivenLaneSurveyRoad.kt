package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal
suspend fun SurveyorFragmentViewModel.handleUserDrivenLaneSurveyRoadWork(
    item: MapLayerItem,
    isEnabled: Boolean
) {
    // Any exception here other than cancellation, including from emit, is logged and not rethrown,
    // so no state is emitted then.
    try {
        val surveyType = item.surveyType
        val transactions = setOf(LayerTransaction.USER_DRIVEN_LANE_SURVEY)

        // Replaces the emitted state with one holding only the lane-survey transaction and with
        // filtering turned off.
        val newState = SurveyorState(
            isLaneSurveyEnable = isEnabled,
            surveyType = surveyType,
            transactions = transactions,
            isFilterEnabled = false
        )
        _surveyorState.emit(newState)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)

    }
}
