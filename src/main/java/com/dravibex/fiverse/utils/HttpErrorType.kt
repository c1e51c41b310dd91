package com.dravibex.fiverse.utils

/** Why the JSON submit failed: nothing to send or reach, or the server's own failure. */
enum class HttpErrorType {
    DataNotFound,
    UnknownError
}
