/*
 * Gathers the feedback form through onEvent into state flows for call status, remarks and
 * rescheduling date-time. On send it builds a SendFeedbackRequest from those flows and receiverId.
 * It then maps the use case's Loading, Error and Success results to XfeFeedBackUiState values
 * emitted on feedBackState. receiverId has to be set before the send event, since the request
 * reads it at that moment.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravibex.fiverse.core.enums.CallStatus
import com.dravibex.fiverse.feasibility_module.data.requests.SendFeedbackRequest
import com.dravibex.fiverse.feasibility_module.data.response.Remarks
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class XfeFeedbackViewModel @Inject constructor(
    private  val feasibilityModuleUseCaseStates: FeasibilityModuleUseCaseStates
) : ViewModel() {
/**
 * Starts at CallStatus.NONE; both its code and its displayName go into the request.
 */
private val _status = MutableStateFlow(CallStatus.NONE)
val status: StateFlow<CallStatus> = _status.asStateFlow()

    private val _remarks = MutableStateFlow("")
    private val remarks: StateFlow<String> = _remarks.asStateFlow()

   private val _reschedulingDateTime = MutableStateFlow("")
    val reschedulingDateTime: StateFlow<String> = _reschedulingDateTime.asStateFlow()

    var receiverId = ""
    /**
     * Reads the current flow values when called; remarks are trimmed, so "  ok " is sent as "ok",
     * while the date-time is sent unchanged.
     */
    private fun createSendFeeBackRequest(): SendFeedbackRequest {
        return SendFeedbackRequest(
            receiverId, status.value.code,status.value.displayName,
            Remarks(
                remarks.value.trim(),
                reschedulingDateTime.value
            )
        )
    }
    fun onEvent(feedBackUiEvents: FeedBackUiEvents){
        when(feedBackUiEvents){
            is FeedBackUiEvents.OnStatusSelected -> {
                _status.value = feedBackUiEvents.status
                // Choosing any status other than RESCHEDULING_REQUIRED clears a date-time picked
                // earlier, so it is not carried over to the new status.
                if(feedBackUiEvents.status != CallStatus.RESCHEDULING_REQUIRED) _reschedulingDateTime.value = ""
            }
            is FeedBackUiEvents.EnterRemarks -> _remarks.value = feedBackUiEvents.remarks
            is FeedBackUiEvents.OnSendClick -> sendFeedback()
            is FeedBackUiEvents.OnDateTimeSelected -> _reschedulingDateTime.value = feedBackUiEvents.dateTime
        }
    }
    /**
     * A MutableSharedFlow with no replay: a state emitted while nothing collects is dropped, so
     * the screen must be collecting before it sends.
     */
    private val _feedBackState = MutableSharedFlow<XfeFeedBackUiState>()
    val feedBackState: SharedFlow<XfeFeedBackUiState> = _feedBackState.asSharedFlow()
     var userRecType = ""
    private fun sendFeedback(){
        // Each send starts its own coroutine in viewModelScope, so repeated sends can run side by
        // side; all of them are cancelled when the view model is cleared.
        viewModelScope.launch {
            feasibilityModuleUseCaseStates.sendFeedbackUseCase(createSendFeeBackRequest()).collectLatest {
                        // When the message or code is null, Error falls back to "Something went
                        // wrong" and "UNKNOWN_ERROR"; Success passes on the response data.
                        when(it){
                            is ResponseState.Error -> _feedBackState.emit(XfeFeedBackUiState(isLoading = false, error = it.message ?: "Something went wrong", code = it.code ?: "UNKNOWN_ERROR"))
                            is ResponseState.Loading ->  _feedBackState.emit(XfeFeedBackUiState(isLoading = true))
                            is ResponseState.Success ->  _feedBackState.emit(XfeFeedBackUiState(isLoading = false, feedBackResponse = it.data))
                        }
                    }
        }
    }
}
