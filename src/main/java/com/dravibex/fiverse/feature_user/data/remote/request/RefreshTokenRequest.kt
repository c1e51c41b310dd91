package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Request payload for refreshing authentication tokens.
 *
 * @property refreshToken The refresh token required to obtain new tokens.
 * @property customDate The current date in a custom format.
 */
data class RefreshTokenRequest(
    val refreshToken: String = "",
    val customDate: String
)
