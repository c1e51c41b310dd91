/*
 * Logs the outcome of an ODF marker location update through Timber: Error states write their
 * message, Success states their data, and Loading writes nothing.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

fun handleOdfMarkerResult(result: ResponseState<String>) {
    when (result) {
        is ResponseState.Loading -> {}

        is ResponseState.Error -> {
            Timber.e("updateFatMarkerLocation Error: ${result.message}")
        }

        is ResponseState.Success -> {
            Timber.e("updateFatMarkerLocation Success: ${result.data}")
        }
    }
}
