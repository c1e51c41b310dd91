package com.dravibex.fiverse.auth.airtelworld

import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse

/**
 * isLoading has no default and must always be given. isValidated stays null until a validation
 * answers.
 */
data class IntentLoginUIState(
	val isLoading: Boolean,
	val error: String? = null,
	val loginResponse: LoginResponse? = null,
	val isValidated: Boolean? = null
)
