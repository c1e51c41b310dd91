/*
 * Collects the mobile number and password from screen events and runs two separate requests, a
 * login and a confirm-login, through the injected use cases. Both requests report on the single
 * loginState flow: each ResponseState becomes a MobileLoginUiStates, with the success payload
 * placed in the field matching the request that produced it. Credentials live in private state
 * flows that only onEvent writes. The login request reads them when the button is pressed, while
 * the confirm request uses neither.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.remote.request.ConfirmLoginRequest
import com.dravibex.fiverse.feature_user.data.remote.request.LoginRequest
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.utils.DeviceInfo
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MobileLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCasesStates
) : ViewModel() {
    private val _mobileNo = MutableStateFlow("")
    private val mobileNo = _mobileNo.asStateFlow()

    private val _password = MutableStateFlow("")
    private val password = _password.asStateFlow()

    /**
     * No replay, so states emitted before the screen starts collecting are not delivered later.
     */
    private val _loginState = MutableSharedFlow<MobileLoginUiStates>()
    val loginState = _loginState.asSharedFlow()

    /**
     * Built from fixed values only; nothing typed on the screen affects it.
     */
    private fun confirmLoginRequest(): ConfirmLoginRequest {
        return ConfirmLoginRequest(
            "True",
            "login"
        )
    }

    /**
     * Loading and error states have the same shape as those from mobileLogin, so only the filled
     * response field tells the two calls apart on success.
     */
    private fun confirmMobileLogin() {
        loginUseCase.confirmMobileLoginUseCase(confirmLoginRequest()).onEach { response ->
            when (response) {
                is ResponseState.Loading -> {
                    _loginState.emit(MobileLoginUiStates(isLoading = true))
                }

                is ResponseState.Success -> {
                    _loginState.emit(
                        MobileLoginUiStates(
                            isLoading = false,
                            confirmLoginResponse = response.data
                        )
                    )
                }

                is ResponseState.Error -> {
                    _loginState.emit(
                        MobileLoginUiStates(
                            isLoading = false,
                            error = response.message ?: "Something went wrong"
                        )
                    )
                }

            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads both fields at press time; if no edit event arrived, they are still the empty strings
     * set at construction.
     */
    private fun createLoginRequest(): LoginRequest {
        val mobileNo = mobileNo.value
        val password = password.value

        // Token and IMEI are fetched anew for each request rather than stored.
        return LoginRequest(
            mobileNo,
            password,
            Utility.generateRandomToken(),
            DeviceInfo.getIMEI()
        )
    }

    private fun mobileLogin() {
        loginUseCase.mobileLoginUseCase(createLoginRequest()).onEach { response ->
            when (response) {
                is ResponseState.Loading -> {
                    _loginState.emit(MobileLoginUiStates(isLoading = true))
                }

                is ResponseState.Success -> {
                    _loginState.emit(MobileLoginUiStates(isLoading = false, loginResponse = response.data))
                }

                is ResponseState.Error -> {
                    // A null message is replaced by the fixed fallback text.
                    _loginState.emit(
                        MobileLoginUiStates(
                            isLoading = false,
                            error = response.message ?: "Something went wrong"
                        )
                    )

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each button press starts a new collection, and a press while an earlier request runs does
     * not cancel it, so their states can interleave on loginState.
     */
    fun onEvent(loginUiEvents: MobileLoginUiEvents) {
        when (loginUiEvents) {
            is MobileLoginUiEvents.EnterMobileNo -> _mobileNo.value = loginUiEvents.mobileNo
            is MobileLoginUiEvents.EnterPassword -> _password.value = loginUiEvents.password
            MobileLoginUiEvents.ClickOnLoginButton -> mobileLogin()
            MobileLoginUiEvents.ClickOnConfirmLoginButton -> confirmMobileLogin()
        }
    }
}
