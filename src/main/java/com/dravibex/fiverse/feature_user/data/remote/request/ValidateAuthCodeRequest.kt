package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Request to validate the Auth Code
 */

data class ValidateAuthCodeRequest(
    val authCode:String
)
