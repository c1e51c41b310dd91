/*
 * Logs the outcome of an OLT marker location update through Timber, writing the Error message or
 * the Success data and skipping Loading states.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import timber.log.Timber

/*
    Handle the result of the local repository update
    */
fun handleOltMarkerResult(result: ResponseState<String>) {
    when (result) {
        is ResponseState.Loading -> {}

        is ResponseState.Error -> {
            Timber.e("updateOltMarkerLocation Error: ${result.message}")
        }

        is ResponseState.Success -> {
            Timber.e("updateOltMarkerLocation Success: ${result.data}")
        }
    }
}
