package com.dravibex.fiverse.utils

/**
 * data is the T that a successful call delivers.
 */
sealed class ResponseState<T>(
    val message: String?,
    val code: String?,
    val data: T?
) {
    class Loading<T> : ResponseState<T>(null, null, null)
    class Success<T>(data: T?) : ResponseState<T>(null, null, data)
    class Error<T>(data: T? = null, message: String, code: String? = null) : ResponseState<T>(message, code, data) {
        // The event log's form: the server's message is the message and the local one the code.
        constructor(resultCode: ResponseResult, throwable: Throwable?, serverMessage: String, localMessage: String?) :
            this(message = serverMessage, code = localMessage)
    }
}
