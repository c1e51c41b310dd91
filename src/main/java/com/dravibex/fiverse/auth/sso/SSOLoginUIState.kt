/*
 * Immutable snapshot of SSO login progress, with error and loginResponse defaulting to null.
 */
package com.dravibex.fiverse.auth.sso

import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse

data class SSOLoginUIState(
    val isLoading: Boolean,
    val error: String? = null,
    val loginResponse: LoginResponse? = null
)
