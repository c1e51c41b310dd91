package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Request model for the password recovery flow.
 *
 * ## Fields
 * - **mobileNumber**: User's mobile number
 * - **verificationCode**: OTP sent to the user's number
 * - **newPassword** / **confirmPassword**: The new password and its confirmation
 * - **type**: Differentiates the flow step
 */
data class ForgotPasswordRequest(
    val mobileNumber: String? = null,
    val verificationCode: String? = null,
    val newPassword: String? = null,
    val confirmPassword: String? = null,
    val type: String = ""
)
