/*
 * Token refresh reply; every field is nullable and defaults to null.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class RefreshTokenResponse(
    val accessToken: String? = null,
    val expiryTime: String? = null,
    val customDate: String? = null
)
