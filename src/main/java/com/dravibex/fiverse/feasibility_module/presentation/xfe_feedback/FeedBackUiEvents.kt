/*
 * Lists the events the feedback screen passes to XfeFeedbackViewModel.onEvent: picking a call
 * status, typing remarks, choosing a reschedule time, and sending.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback

import com.dravibex.fiverse.core.enums.CallStatus

sealed class FeedBackUiEvents{
    data class OnStatusSelected(val status: CallStatus): FeedBackUiEvents()
    data class EnterRemarks(val remarks: String): FeedBackUiEvents()
    data class OnDateTimeSelected(val dateTime: String): FeedBackUiEvents()
    data object OnSendClick: FeedBackUiEvents()
}
