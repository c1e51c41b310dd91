/*
 * Request body for verifying an OTP; mobileNumber may be null.
 */
package com.dravibex.fiverse.feature_user.data.remote.request

data class VerifyOtpRequest(
    val otp: String,
    val type: String,
    val mobileNumber: String?
)
