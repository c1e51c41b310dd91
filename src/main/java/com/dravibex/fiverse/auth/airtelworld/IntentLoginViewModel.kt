/*
 * Drives an intent-based login and an auth-code check for a screen, turning the emissions of
 * LoginUseCasesStates flows into IntentLoginUIState values on one shared flow. Each public call
 * stores the code in authCode first, and the request builders then read that field, so the store
 * must happen before the request is built. Each call launches its own collection in
 * viewModelScope, and calls do not cancel earlier ones, so their states can interleave on
 * loginState.
 */
package com.dravibex.fiverse.auth.airtelworld

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.remote.request.IntentLoginRequest
import com.dravibex.fiverse.feature_user.data.remote.request.ValidateAuthCodeRequest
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
class IntentLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCasesStates
) : ViewModel() {
    /**
     * No replay or buffer is configured, so a state emitted while nobody collects is dropped, and
     * a late collector sees only later states.
     */
    private val _loginState = MutableSharedFlow<IntentLoginUIState>()
    val loginState = _loginState.asSharedFlow()

    /**
     * Read by both request builders; because it is public, any write here changes what the next
     * request sends.
     */
    var authCode: String = ""

    private fun createIntentLoginRequest(): IntentLoginRequest {
        // customDate gets a new value from Utility.generateRandomToken on every build, so two
        // calls with the same code still send different values.
        return IntentLoginRequest(
            authCode = authCode,
            customDate = Utility.generateRandomToken(),
            imei = DeviceInfo.imei
        )
    }

    private fun createValidateAuthCode(): ValidateAuthCodeRequest {
        return ValidateAuthCodeRequest(authCode = authCode)
    }

    fun initiateIntentLogin(code: String) {
        authCode = code
        // Every response first emits a state whose isLoading reflects whether it is Loading, and
        // then the branch below emits again; a Success therefore yields a bare not-loading state
        // followed by the one carrying data.
        loginUseCase.intentLoginUseCase(createIntentLoginRequest()).onEach { response ->
            _loginState.emit(IntentLoginUIState(isLoading = response is ResponseState.Loading))
            when (response) {
                is ResponseState.Success -> {
                    // This is null when either the envelope or its inner data is missing; the
                    // state is then emitted with neither a loginResponse nor an error.
                    val loginResponse = response.data?.data

                    _loginState.emit(
                        IntentLoginUIState(
                            isLoading = false,
                            loginResponse = loginResponse
                        )
                    )
                }

                is ResponseState.Error -> {
                    _loginState.emit(
                        IntentLoginUIState(
                            isLoading = false,
                            error = response.message ?: "Something went wrong"
                        )
                    )
                }

                is ResponseState.Loading -> {
                    _loginState.emit(IntentLoginUIState(isLoading = true))
                }
            }
        }.launchIn(viewModelScope)
    }

    fun validateAuthCode(code: String) {
        authCode = code
        // This uses the same two-step emission as the intent login; a success only sets
        // isValidated and ignores the response body.
        loginUseCase.validateAuthCodeUseCase(createValidateAuthCode())
            .onEach { response ->
                _loginState.emit(IntentLoginUIState(isLoading = response is ResponseState.Loading))
                when (response) {
                    is ResponseState.Success -> {
                        _loginState.emit(
                            IntentLoginUIState(
                                isLoading = false,
                                isValidated = true
                            )
                        )
                    }

                    is ResponseState.Error -> {
                        _loginState.emit(
                            IntentLoginUIState(
                                isLoading = false,
                                error = response.message ?: "Something went wrong",
                                isValidated = false
                            )
                        )
                    }

                    is ResponseState.Loading -> {
                        _loginState.emit(IntentLoginUIState(isLoading = true))
                    }
                }
            }.launchIn(viewModelScope)
    }
}
