package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Represents the request body for login using an intent-based authentication flow.
 *
 * ## Fields
 * @property authCode The authorization code received with the intent.
 * @property customDate The current date in a custom format as expected by the backend.
 * @property imei The device identifier.
 */
data class IntentLoginRequest(
    val authCode: String,
    val customDate: String,
    val imei: String? = null
)
