/*
 * Events the OTP screen sends: the typed code, the confirm click, and the resend and verify clicks
 * carrying the mobile number.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp

sealed class VerifyOtpUiEvents {
    data class EnterOtp (val otp:String):VerifyOtpUiEvents()
    data object ClickOnConfirmForgotButton:VerifyOtpUiEvents()
    data class ClickOnResendOtpButton (val mobileNo:String):VerifyOtpUiEvents()
    data class ClickOnVerifyOtpButton (val mobileNo:String):VerifyOtpUiEvents()
}
