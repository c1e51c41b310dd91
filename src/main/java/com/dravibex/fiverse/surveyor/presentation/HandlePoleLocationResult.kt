package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger
import com.dravibex.fiverse.utils.ResponseState

fun handlePoleLocationResult(result: ResponseState<String>) {
    // Loading is skipped. Both outcomes are only logged at error level, with no retry or user
    // feedback.
    when (result) {
        is ResponseState.Loading -> {}

        is ResponseState.Error -> {
            AppLogger.e("updatePoleLocation Error: ${result.message}")
        }

        is ResponseState.Success -> {
            AppLogger.e("updatePoleLocation Success: ${result.data}")
        }
    }
}
