package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Request for SSO login
 **/

data class SSOLoginRequest(
    val code: String,
    val customDate: String,
    val imei: String? = null
)
