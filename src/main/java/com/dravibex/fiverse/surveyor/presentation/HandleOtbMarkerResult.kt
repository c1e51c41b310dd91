package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger
import com.dravibex.fiverse.utils.ResponseState

fun handleOtbMarkerResult(result: ResponseState<String>) {
    // Loading is ignored. Both outcomes are only logged, with no retry and no feedback to the
    // user.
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
