package com.dravibex.fiverse.feature_user.presentation.verify_otp

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

/**
 * Response fields default to null and the error strings to empty.
 */
data class VerifyOtpUiStates(
    val isLoading:Boolean,
    val verifyOtp:CommonResponse<*>?=null,
    val resendOtp:CommonResponse<*>?=null,
    val confirmLoginResponse:CommonResponse<*>?=null,
    val error:String="",
    val code:String=""
)
