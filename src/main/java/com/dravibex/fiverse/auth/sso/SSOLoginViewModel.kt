/*
 * Runs an SSO login with a code and publishes each stage as SSOLoginUIState on a shared flow with
 * no replay, so states emitted with no collector are lost. initiateSSOLogin stores the code in
 * tokenCode before createSSOLoginRequest reads it. Each call starts an independent collection in
 * viewModelScope that ends when the ViewModel is cleared.
 */
package com.dravibex.fiverse.auth.sso

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.remote.request.SSOLoginRequest
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.utils.DeviceInfo
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SSOLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCasesStates
) : ViewModel() {
    private val _loginState = MutableSharedFlow<SSOLoginUIState>()
    val loginState = _loginState.asSharedFlow()

    var tokenCode: String = ""

    /**
     * A new request is built on each call, with a fresh customDate from
     * Utility.generateRandomToken and the device imei from DeviceInfo.
     */
    private fun createSSOLoginRequest(): SSOLoginRequest {
        return SSOLoginRequest(
            code = tokenCode,
            customDate = Utility.generateRandomToken(),
            imei = DeviceInfo.imei
        )
    }


    fun initiateSSOLogin(code: String) {
        tokenCode = code
        // Each response first emits a state with isLoading set only for Loading, and then the
        // branch emits again; an error without a message falls back to a fixed text.
        loginUseCase.ssoLoginUseCase(createSSOLoginRequest()).onEach { response ->
            _loginState.emit(SSOLoginUIState(isLoading = response is ResponseState.Loading))
            when (response) {
                is ResponseState.Success -> {
                    val loginResponse = response.data?.data

                    _loginState.emit(
                        SSOLoginUIState(
                            isLoading = false,
                            loginResponse = loginResponse
                        )
                    )
                }

                is ResponseState.Error -> {
                    _loginState.emit(
                        SSOLoginUIState(
                            isLoading = false,
                            error = response.message ?: "Something went wrong"
                        )
                    )
                }

                is ResponseState.Loading -> {
                    _loginState.emit(SSOLoginUIState(isLoading = true))
                }
            }
        }.launchIn(viewModelScope)
    }
}
