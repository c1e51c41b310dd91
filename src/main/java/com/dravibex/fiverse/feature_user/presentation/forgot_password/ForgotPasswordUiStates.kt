/*
 * One snapshot of the OTP request emitted by ForgotPasswordViewModel, where data is set only on
 * success and error only on failure.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.OtpResponse

data class ForgotPasswordUiStates(
    val isLoading: Boolean,
    val data: CommonResponse<OtpResponse>? = null,
    val error: String = ""
)
