/*
 * Screen actions for MobileLoginViewModel.onEvent: two field edits that only store text, and two
 * button presses that each start a network request.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen

sealed class MobileLoginUiEvents {
    data class EnterMobileNo(val mobileNo: String) : MobileLoginUiEvents()
    data class EnterPassword(val password: String) : MobileLoginUiEvents()
    data object ClickOnLoginButton : MobileLoginUiEvents()
    data object ClickOnConfirmLoginButton : MobileLoginUiEvents()
}
