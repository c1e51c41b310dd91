/*
 * Events the reset-password screen sends to the view model: each typed password field, and the
 * update click carrying the mobile number.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password

sealed class ResetPasswordUiEvents {
    data class EnterPassword(val password:String): ResetPasswordUiEvents()
    data class EnterConfirmPassword(val confirmPassword:String): ResetPasswordUiEvents()
    data class ClickOnUpdateButton (val mobileNo: String): ResetPasswordUiEvents()
}
