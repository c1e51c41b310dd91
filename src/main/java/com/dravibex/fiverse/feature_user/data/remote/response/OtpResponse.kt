package com.dravibex.fiverse.feature_user.data.remote.response

/**
 * Reply to a send-OTP or forgot-password request: the OTP and the e-mail it was sent to.
 */
data class OtpResponse(
    val otp: String? = null,
    val email: String? = null
)
