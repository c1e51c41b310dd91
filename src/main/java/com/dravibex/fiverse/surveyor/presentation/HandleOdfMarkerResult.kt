package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger
import com.dravibex.fiverse.utils.ResponseState

fun handleOdfMarkerResult(result: ResponseState<String>) {
    // Loading is ignored. Error and Success are only logged, so nothing reaches the user from
    // here.
    when (result) {
        is ResponseState.Loading -> {}

        is ResponseState.Error -> {
            AppLogger.e("updateFatMarkerLocation Error: ${result.message}")
        }

        is ResponseState.Success -> {
            AppLogger.e("updateFatMarkerLocation Success: ${result.data}")
        }
    }
}
