package com.dravibex.fiverse.utils

/**
 * T only tags the state. data is Any?, so readers must cast it themselves.
 */
sealed class ResponseState<T>(
    val message: String?,
    val code: String?,
    val data: Any?
) {
    class Loading<T> : ResponseState<T>(null, null, null)
    class Success<T>(data: Any?) : ResponseState<T>(null, null, data)
    class Error<T>(data: Any? = null, message: String, code: String? = null) : ResponseState<T>(message, code, data)
}
