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
        // The forms the use cases call: a numeric status, type or error code, an error type, the
        // message as error or errorMessage, the code as statusCode or resultCode.
        constructor(data: T? = null, message: String, status: Int) : this(data, message, status.toString())
        constructor(message: String, type: Int, messageCode: String? = null) : this(message = message, code = messageCode)
        constructor(message: String, errorCode: Any) : this(message = message, code = errorCode.toString())
        constructor(errorCode: Int, data: T?, message: String) : this(data, message, errorCode.toString())
        constructor(message: String, errorType: Any, errorCode: Any? = null) : this(message = message, code = errorCode?.toString())
        constructor(errorType: Any? = null, error: String, errorCode: Any? = null) : this(message = error, code = errorCode?.toString())
        constructor(errorMessage: String, errorCode: Int? = null, code: Int? = null, statusCode: String? = null) :
            this(message = errorMessage, code = statusCode ?: (errorCode ?: code)?.toString())
        constructor(statusCode: String, message: String, data: T? = null) : this(data, message, statusCode)
        constructor(message: String, resultCode: String) : this(message = message, code = resultCode)
        constructor(message: String) : this(data = null, message = message, code = null)
    }
}
