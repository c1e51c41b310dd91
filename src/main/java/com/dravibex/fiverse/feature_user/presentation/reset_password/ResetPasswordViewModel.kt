/*
 * Keeps the reset-password form in state flows and, on the update click, builds a request from
 * them and runs the reset use case. Each Loading, Error or Success result from the use case's flow
 * becomes a ResetPasswordUiStates, which is emitted to a replaying shared flow the screen
 * collects. Both password fields have to arrive through onEvent before the click, because the
 * request reads the flows' current values at that moment.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password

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
class ResetPasswordViewModel @Inject constructor(private val loginIseCase: LoginUseCasesStates)
    :ViewModel(){

        /**
         * Holds the latest typed value. It stays empty until the matching event arrives and is
         * sent as it is, with no check in this class.
         */
        private val _password = MutableStateFlow("")
    private val password = _password.asStateFlow()

    private val _confirmPassword = MutableStateFlow("")
    private val confirmPassword = _confirmPassword.asStateFlow()

    private val _mobileNo = MutableStateFlow("")
    private val mobileNo = _mobileNo.asStateFlow()

    //reset password state
    private val _resetPasswordState = MutableSharedFlow<ResetPasswordUiStates>(replay = 1)
    /**
     * The latest state is replayed to a collector that starts later, so it is kept while nothing collects.
     */
    val resetPasswordState = _resetPasswordState.asSharedFlow()

     //reset password
    private fun resetPassword (){
        // Each call starts its own collection in viewModelScope, so the collection ends when the
        // view model is cleared.
        loginIseCase.resetPasswordUseCase(verifyResetPasswordRequest()).onEach { resetPasswordResponse ->
            when(resetPasswordResponse){
                is ResponseState.Error->{
                    // A null message falls back to a fixed text. The code is placed in a string
                    // template, so a null code becomes the text "null".
                    _resetPasswordState.emit(ResetPasswordUiStates(
                        isLoading = false,
                        error = resetPasswordResponse.message ?:"Something went wrong",
                        errorCode = "${resetPasswordResponse.code}"
                    ))
                }
                is ResponseState.Loading -> {
                    // The positional argument fills only isLoading, so the response, error and
                    // errorCode keep their defaults.
                    _resetPasswordState.emit(ResetPasswordUiStates(true))
                }
                is ResponseState.Success -> {
                    _resetPasswordState.emit(ResetPasswordUiStates(
                        isLoading = false,
                        resetPassword = resetPasswordResponse.data
                    ))
                }
            }
        }.launchIn(viewModelScope)
    }

    //create the object of ForgotPasswordRequest
    private fun verifyResetPasswordRequest():ForgotPasswordRequest{
        // The three values are read once, when the request is built, so later edits do not change
        // a request that is already sent.
        return ForgotPasswordRequest(
            mobileNumber = mobileNo.value,
            newPassword = password.value,
            confirmPassword = confirmPassword.value
        )
    }

    fun onEvent(resetPasswordUiEvents: ResetPasswordUiEvents){
        when(resetPasswordUiEvents){
            is ResetPasswordUiEvents.EnterPassword -> {
                _password.value = resetPasswordUiEvents.password
            }
            is ResetPasswordUiEvents.EnterConfirmPassword -> {
                _confirmPassword.value = resetPasswordUiEvents.confirmPassword
            }

            is ResetPasswordUiEvents.ClickOnUpdateButton -> {
                // The mobile number is stored before resetPassword runs because
                // verifyResetPasswordRequest reads it from this flow.
                _mobileNo.value = resetPasswordUiEvents.mobileNo
                resetPassword()
            }
        }
    }
}
