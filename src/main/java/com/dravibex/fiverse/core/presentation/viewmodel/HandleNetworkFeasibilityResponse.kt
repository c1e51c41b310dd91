package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Errors are sent on as (false, message, null). States other than Error and Success are ignored.
 */
internal suspend fun FeasibilityLayerSharedViewModel.handleNetworkFeasibilityResponse(
    response: ResponseState<CommonResponse<FeasibilityResponse>>, flow: ProducerScope<Any?>
) = when (response) {
    is ResponseState.Error -> {
        // The use cases put the error text in the state itself, not in its data.
        flow.send(Triple(false, response.message ?: response.data?.message, null))
    }

    is ResponseState.Success -> {
        handleSuccess(flow, response.data)
    }

    else -> Unit
}
