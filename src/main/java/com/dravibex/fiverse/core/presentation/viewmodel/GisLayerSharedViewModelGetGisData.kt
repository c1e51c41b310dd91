/*
 * Reduces a GIS response to its message and code and publishes them as a layer state with
 * transaction NONE.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.response.GisResponse
import com.dravibex.fiverse.utils.ResponseState

suspend fun GisLayerSharedViewModel.emitGisData(response: ResponseState<CommonResponse<GisResponse>>) {
    // Callers must pass a Success, since any other state fails the cast; a null code becomes 0.
    _surveyorGisState.emit(
        GisLayerState(
            transaction = setOf(LayerTransaction.NONE),
            isSessionTimeOut = (response as ResponseState.Success<CommonResponse<GisResponse>>).data.let { CommonResponse(message = it?.message, code = it?.code ?: 0) }
        )
    )
}
