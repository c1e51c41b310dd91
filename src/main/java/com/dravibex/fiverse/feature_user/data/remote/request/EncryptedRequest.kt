package com.dravibex.fiverse.feature_user.data.remote.request

/**
 * Wraps an encrypted payload for API communication.
 *
 * @property param3 The encrypted string representing the actual request data.
 */
data class EncryptedRequest(
    val param3: String
)
