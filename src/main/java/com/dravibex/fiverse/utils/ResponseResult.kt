package com.dravibex.fiverse.utils

/**
 * How a failed call ended, as the event log reports it: the server answered with a failure, or
 * the call never got an answer.
 */
enum class ResponseResult {
    Failure,
    NoInternet
}
