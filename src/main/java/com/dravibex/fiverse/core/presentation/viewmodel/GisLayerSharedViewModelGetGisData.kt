package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState

/**
 * Callers must pass a Success; any other state fails the cast and throws instead of emitting.
 */
suspend fun GisLayerSharedViewModel.emitGisData(response: ResponseState<CommonResponse>) {
    _surveyorGisState.emit(
        GisLayerState(
            currentTasks = setOf(LayerTransaction.NONE),
            commonResponse = (response as ResponseState.Success<CommonResponse>).data
        )
    )
}
