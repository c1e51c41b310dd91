/*
 * Feedback for a task: disposition code and remarks plus Remarks metadata, all required.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.dravibex.fiverse.feasibility_module.data.response.Remarks

data class SendFeedbackRequest(
    val task_id: String,
    val disposition_code: String,
    val disposition_remarks: String,
    val meta_data: Remarks
)
