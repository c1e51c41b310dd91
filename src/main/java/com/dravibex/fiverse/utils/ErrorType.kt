package com.dravibex.fiverse.utils

/** Where a failed call went wrong, as the use cases tag their errors. */
enum class ErrorType {
    SERVER_ERROR,
    VALIDATION_ERROR,
    FAILURE
}
