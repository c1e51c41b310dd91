/*
 * One snapshot of the OTP screen: a loading flag, the replies to the verify, resend and
 * confirm-login calls, and any error text and code.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp

import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

/**
 * Only the loading flag lacks a default, in both constructors. For example,
 * VerifyOtpUiStates(loading = true) goes through the secondary constructor and leaves every
 * response null and both strings empty.
 */
data class VerifyOtpUiStates(
    val isLoading:Boolean,
    val verifyOtp:CommonResponse<*>?=null,
    val resendOtp:CommonResponse<*>?=null,
    val confirmLoginResponse:CommonResponse<*>?=null,
    val error:String="",
    val code:String=""
) {
    // The view model's form: loading, the otp and confirm-login responses, and the error code.
    constructor(
        otp: CommonResponse<*>? = null, confirmLogin: CommonResponse<*>? = null, resendOtp: CommonResponse<*>? = null,
        loading: Boolean, error: String = "", errorCode: String = ""
    ) : this(isLoading = loading, verifyOtp = otp, resendOtp = resendOtp, confirmLoginResponse = confirmLogin, error = error, code = errorCode)
}
