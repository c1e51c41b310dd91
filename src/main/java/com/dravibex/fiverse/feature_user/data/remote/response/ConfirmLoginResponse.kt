/*
 * Login confirmation response carrying an OTP and an optional email.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class ConfirmLoginResponse(
    val otp: String,
    val email: String?
)
