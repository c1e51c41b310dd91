/*
 * Logs the outcome of a fat marker location update: Loading is ignored, Success logs the returned
 * data and Error logs its message, with nothing returned.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

internal fun handleFatMarkerLocationResponse(response: ResponseState<String>) {
    when (response) {
        is ResponseState.Loading -> {
            // Nothing to report while loading
        }

        is ResponseState.Success -> {
            Timber.e("updateFatMarkerLocation : Success: ${response.data}")
        }

        is ResponseState.Error -> {
            Timber.e("updateFatMarkerLocation Error: ${response.message}")
        }
    }
}
