/*
 * Logs the outcome of an OTB marker location update through Timber: the Error message or the
 * Success data is written, and Loading is ignored.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

fun handleOtbMarkerResult(result: ResponseState<String>) {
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
