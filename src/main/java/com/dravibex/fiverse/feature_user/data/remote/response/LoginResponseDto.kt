package com.dravibex.fiverse.feature_user.data.remote.response

/**
 * Reply to the mobile number and password step: the OTP sent and the e-mail it went to, the
 * temporary token for the OTP step, and customDate echoed from the request.
 */
data class LoginResponseDto(
    val otp: String? = null,
    val email: String? = null,
    val temp_token: String? = null,
    val message: String? = null,
    val customDate: String? = null
)
