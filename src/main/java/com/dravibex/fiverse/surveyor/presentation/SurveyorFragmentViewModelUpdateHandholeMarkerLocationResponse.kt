/*
 * Logs the outcome of a handhole marker location update: Loading is ignored, Success logs the
 * returned data and Error logs its message, with nothing returned.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

internal fun handleHandholeMarkerLocationResponse(response: ResponseState<String>) {
    when (response) {
        is ResponseState.Loading -> {
            // Nothing to report while loading
        }

        is ResponseState.Success -> {
            Timber.e("updateHandholeMarkerLocation Success: ${response.data}")
        }

        is ResponseState.Error -> {
            Timber.e("updateHandholeMarkerLocation Error: ${response.message}")
        }
    }
}
