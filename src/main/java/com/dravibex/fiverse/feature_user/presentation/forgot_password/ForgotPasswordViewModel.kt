/*
 * Holds the mobile number typed on the forgot-password screen and, on the send-OTP action, passes
 * it to forgotPasswordUseCase. Each ResponseState from that call is turned into a
 * ForgotPasswordUiStates and emitted on sendOtpState. onEvent is the only entry point: entry
 * events replace the stored number, and the button event starts a request that reads whatever
 * number is current at that moment. Results travel through a shared flow, so the screen must be
 * collecting it to see them.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.remote.request.ForgotPasswordRequest
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val loginIseCase: LoginUseCasesStates
) : ViewModel() {

    private val _mobileNo = MutableStateFlow("")
    private val mobileNo = _mobileNo.asStateFlow()

    /**
     * Created with no replay or buffer, so a state emitted while nothing collects is dropped, and
     * emit waits for any active collectors.
     */
    private val _sendOtpState = MutableSharedFlow<ForgotPasswordUiStates>()
    val sendOtpState = _sendOtpState.asSharedFlow()

    private fun sendOtp() {
        // Each call starts a separate collection in viewModelScope, which runs until the flow
        // completes or the ViewModel is cleared.
        loginIseCase.forgotPasswordUseCase(sendOtpRequest()).onEach { response ->
            when (response) {
                is ResponseState.Loading -> {
                    _sendOtpState.emit(ForgotPasswordUiStates(isLoading = true))
                }

                is ResponseState.Success -> {
                    _sendOtpState.emit(ForgotPasswordUiStates(isLoading = false, data = response.data))
                }

                is ResponseState.Error -> {
                    _sendOtpState.emit(
                        ForgotPasswordUiStates(
                            isLoading = false,
                            error = response.message ?: "Something went wrong"
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendOtpRequest(): ForgotPasswordRequest {
        return ForgotPasswordRequest(
            mobileNo.value
        )
    }

    fun onEvent(forgotPasswordUiEvents: ForgotPasswordUiEvents) {
        when (forgotPasswordUiEvents) {
            is ForgotPasswordUiEvents.EnterMobileNo -> _mobileNo.value = forgotPasswordUiEvents.mobileNo
            ForgotPasswordUiEvents.ClickOnSendOtpButton -> sendOtp()
        }
    }
}
