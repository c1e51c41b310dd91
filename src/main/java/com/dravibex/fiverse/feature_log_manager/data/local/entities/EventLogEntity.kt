package com.dravibex.fiverse.feature_log_manager.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 makes Room treat the row as new and generate its id. Every other column may
 * be NULL.
 */
@Entity(tableName = "eventLog")
data class EventLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val UID: String?,
    val UserId: String?,
    val moduleName: String?,
    val eventType: String?,
    val details: String?,
    val date: String?
) {
    // The log manager names the columns by the event it records: the task, the event name and
    // status, the detail and the message.
    constructor(taskId: String?, eventName: String?, eventStatus: String?, eventType: String?, eventDetail: String?, eventMessage: String?) :
        this(UID = taskId, UserId = eventName, moduleName = eventStatus, eventType = eventType, details = eventDetail, date = eventMessage)
}
