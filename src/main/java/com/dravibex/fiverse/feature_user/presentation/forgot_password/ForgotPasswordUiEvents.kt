/*
 * Screen actions handled by ForgotPasswordViewModel.onEvent: typing the mobile number and
 * requesting an OTP.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password

sealed class ForgotPasswordUiEvents {
    data class EnterMobileNo(val mobileNo: String) : ForgotPasswordUiEvents()
    data object ClickOnSendOtpButton : ForgotPasswordUiEvents()
}
