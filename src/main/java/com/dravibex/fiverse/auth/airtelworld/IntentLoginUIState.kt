package com.dravibex.fiverse.auth.airtelworld

import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse

/**
 * isLoading has no default and must always be given. isValidated defaults to -1 when not supplied.
 */
data class IntentLoginUIState(
	val isLoading: Boolean,
	val error: String? = null,
	val loginResponse: LoginResponse? = null,
	val isValidated: Int = -1
)
