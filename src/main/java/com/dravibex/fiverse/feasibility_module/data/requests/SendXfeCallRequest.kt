/*
 * Call request naming recipient type, receiver and source, with a TaskCallResponse as extra data.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse

data class SendXfeCallRequest(
    val rec_type:String,
    val reciever:String,
    val source:String,
    val extra: TaskCallResponse
)
