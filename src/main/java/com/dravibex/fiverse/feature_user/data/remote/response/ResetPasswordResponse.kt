/*
 * Password reset reply with a message; both fields default to null.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class ResetPasswordResponse(
    val message: String? = null,
    val customDate: String? = null
)
