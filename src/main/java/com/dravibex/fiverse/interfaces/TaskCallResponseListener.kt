/*
 * Declares a single callback that delivers a TaskCallResponse to the implementer.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse

interface TaskCallResponseListener {
    fun onSendCallResponse(taskCallResponse : TaskCallResponse)
}
