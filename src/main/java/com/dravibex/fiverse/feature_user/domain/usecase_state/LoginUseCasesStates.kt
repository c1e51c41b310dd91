/*
 * Groups the login, OTP, password-recovery and logout use cases into one immutable value, so a
 * single object can be injected wherever these authentication operations are needed. The class
 * holds no logic, and callers reach each operation through its property.
 */
package com.dravibex.fiverse.feature_user.domain.usecase_state

import com.dravibex.fiverse.feature_user.domain.usecase.ConfirmMobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ForgotPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.IntentLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.LogOutUserUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.MobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ResetPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SendOtpUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SsoLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ValidateAuthCodeUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.VerifyOtpUseCase

/**
 * Because this is a data class, equals, hashCode and copy cover all ten use case references, so
 * two instances are equal only when every held use case is equal.
 */
data class LoginUseCasesStates(
    val mobileLoginUseCase: MobileLoginUseCase,
    val confirmMobileLoginUseCase: ConfirmMobileLoginUseCase,
    val ssoLoginUseCase: SsoLoginUseCase,
    val intentLoginUseCase: IntentLoginUseCase,
    val validateAuthCodeUseCase: ValidateAuthCodeUseCase,

    val sendOtpUseCase: SendOtpUseCase,
    val verifyOtpUseCase: VerifyOtpUseCase,
    val forgotPasswordUseCase: ForgotPasswordUseCase,
    val resetPasswordUseCase: ResetPasswordUseCase,

    val logOutUserUseCase: LogOutUserUseCase,
)
