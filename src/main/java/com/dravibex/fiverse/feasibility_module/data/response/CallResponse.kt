/*
 * Holds a task id string alongside an intent data string.
 */
package com.dravibex.fiverse.feasibility_module.data.response

data class CallResponse(val task_id: String, val intent_data: String)
