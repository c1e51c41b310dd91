/*
 * Turns screen events into one-time-code requests and streams their progress back to the screen.
 * Typed code digits are stored in a state flow, and the verify and resend requests read that
 * stored code when they build their request bodies. Each click gets a flow of ResponseState from
 * the injected use-case holder and maps every Loading, Error or Success to a new
 * VerifyOtpUiStates. These are emitted on one shared flow, collected in viewModelScope until the
 * view model is cleared. Confirm-login sends a fixed body that uses neither the stored code nor a
 * number.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_user.data.remote.request.ConfirmLoginRequest
import com.dravibex.fiverse.feature_user.data.remote.request.ForgotPasswordRequest
import com.dravibex.fiverse.feature_user.data.remote.request.VerifyOtpRequest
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
class VerifyOtpViewModel @Inject constructor(
    private val loginIseCase: LoginUseCasesStates
): ViewModel(){

    // for Verify Otp
    private val _otp = MutableStateFlow("")
    private val otp = _otp.asStateFlow()

    /**
     * No replay is set, so states emitted while nothing collects are dropped rather than delivered
     * to a later collector.
     */
    private val _verifyOtpState = MutableSharedFlow<VerifyOtpUiStates>()
    val verifyOtpState = _verifyOtpState.asSharedFlow()

    fun onEvent(verifyOtpUiEvents: VerifyOtpUiEvents){
        when(verifyOtpUiEvents){
            is VerifyOtpUiEvents.EnterOtp -> {
                // Replaces the whole stored code each time, so the event must carry the full
                // current input, not a single digit.
                _otp.value = verifyOtpUiEvents.otp
            }

            is VerifyOtpUiEvents.ClickOnConfirmForgotButton -> confirmMobileLogin()

            is VerifyOtpUiEvents.ClickOnResendOtpButton -> resendOtp(verifyOtpUiEvents.mobileNo)

            is VerifyOtpUiEvents.ClickOnVerifyOtpButton -> verifyOtp(verifyOtpUiEvents.mobileNo)
        }
    }


    // confirmMobileLogin request body
    private fun confirmLoginRequest(): ConfirmLoginRequest {
        return ConfirmLoginRequest(
            "True",
            "forgetpassword"
        )
    }

    /**
     * Each call launches a new collection, so clicking twice runs two requests whose states
     * interleave on the same flow.
     */
    private fun confirmMobileLogin(){
        var result = loginIseCase.confirmMobileLoginUseCase(
            confirmLoginRequest()
        )
        result.onEach { res ->
            when(res){
                is ResponseState.Error -> _verifyOtpState.emit(
                    VerifyOtpUiStates(
                        loading = false,
                        error = res.message?: "Something went wrong"
                    )
                )
                is ResponseState.Loading -> _verifyOtpState.emit(VerifyOtpUiStates(loading = true))
                is ResponseState.Success -> _verifyOtpState.emit(VerifyOtpUiStates(loading = false, confirmLogin = res.data))
            }
        }.launchIn(viewModelScope)
    }

    // verify Otp request body
    private fun createVerifyOtpRequest(mobileNo: String): VerifyOtpRequest {
        // An empty number selects the "login" type and any other number selects "forgetpassword".
        // For example, "" gives type "login" with an empty mobileNumber.
        return VerifyOtpRequest(
            otp = otp.value,
            type = if(mobileNo.isEmpty()) "login" else "forgetpassword",
            mobileNumber = mobileNo
        )
    }

    /**
     * Builds the resend body with the same type rule as createVerifyOtpRequest, placing the stored
     * code in verificationCode.
     */
    private fun verifyOtpRequest(mobileNo: String): ForgotPasswordRequest{
        return ForgotPasswordRequest(
            mobileNumber = mobileNo,
            verificationCode = otp.value,
            type = if(mobileNo.isEmpty()) "login" else "forgetpassword"
        )
    }

    private fun verifyOtp(mobileNo: String){
        var result = loginIseCase.verifyOtpUseCase(
            sendOtpRequest = createVerifyOtpRequest(mobileNo)
        )
        // Only this path copies the response's code into errorCode, so the screen can branch on it
        // after a failed verification.
        result.onEach { res ->
            when(res){
                is ResponseState.Error -> _verifyOtpState.emit(
                    VerifyOtpUiStates(
                        loading = false,
                        error = res.message?: "Something went wrong",
                        errorCode = res.code.toString()
                    )
                )
                is ResponseState.Loading -> _verifyOtpState.emit(VerifyOtpUiStates(loading = true))
                is ResponseState.Success -> _verifyOtpState.emit(VerifyOtpUiStates(loading = false, otp = res.data))
            }
        }.launchIn(viewModelScope)
    }

    private fun resendOtp(mobileNo: String){
        var result = loginIseCase.sendOtpUseCase(
            sendOtpRequest = verifyOtpRequest(mobileNo)
        )
        result.onEach { res ->
            when(res){
                is ResponseState.Error<*> -> {
                    _verifyOtpState.emit(
                        VerifyOtpUiStates(
                            loading = false,
                            error = res.message ?: "Something went wrong"
                        )
                    )
                }
                is ResponseState.Loading<*> -> _verifyOtpState.emit(VerifyOtpUiStates(loading = true))
                is ResponseState.Success<*> -> _verifyOtpState.emit(VerifyOtpUiStates(loading = false, resendOtp = res.data))
            }
        }.launchIn(viewModelScope)
    }
}
