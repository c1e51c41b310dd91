package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import logging.AppLogger

/**
 * Success data may be null and is then logged as "null". Loading is ignored, and errors are only
 * logged.
 */
internal fun handleHousePinLocationResponse(response: ResponseState<String?>) {
    when (response) {
        is ResponseState.Loading -> {
            // Nothing to report while loading
        }

        is ResponseState.Success -> {
            AppLogger.e("updateHousePinLocation Success: ${response.data}")
        }

        is ResponseState.Error -> {
            AppLogger.e("updateHousePinLocation Error: ${response.message}")
        }
    }

}
