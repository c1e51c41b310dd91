package com.dravibex.fiverse.feature_user.data.remote.request

import java.io.Serializable

/**
 * Request payload for logging in a user.
 *
 * @property mobileNumber The user's registered mobile number.
 * @property password The password associated with the mobile number.
 * @property customDate The current date in a custom format used by the backend.
 * @property imei The device identifier.
 */
data class LoginRequest(
    val mobileNumber: String,
    val password: String,
    val customDate: String,
    val imei: String? = null
): Serializable
