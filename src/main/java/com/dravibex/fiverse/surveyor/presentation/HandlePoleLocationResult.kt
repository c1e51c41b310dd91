/*
 * Logs the outcome of a pole location update through Timber: Error states write their message,
 * Success states their data, and Loading writes nothing.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

fun handlePoleLocationResult(result: ResponseState<String>) {
    when (result) {
        is ResponseState.Loading -> {}

        is ResponseState.Error -> {
            Timber.e("updatePoleLocation Error: ${result.message}")
        }

        is ResponseState.Success -> {
            Timber.e("updatePoleLocation Success: ${result.data}")
        }
    }
}
