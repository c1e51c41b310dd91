/*
 * One emitted state shared by both login calls; each state sets at most one of loginResponse and
 * confirmLoginResponse, so the screen can tell which call succeeded.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.ConfirmLoginResponse
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponseDto

data class MobileLoginUiStates(
    val isLoading: Boolean,
    val loginResponse: CommonResponse<LoginResponseDto>? = null,
    val confirmLoginResponse: CommonResponse<ConfirmLoginResponse>? = null,
    val error: String = ""
)
