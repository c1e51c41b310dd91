package com.dravibex.fiverse.feature_log_manager.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in table ApiLog. eventId is indexed for lookups by event, but no foreign key is declared,
 * so eventId is not checked against eventLog.
 */
@Entity(
    tableName = "ApiLog",

)
data class ApiLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val apiName: String?,
    val methodType: String?,
    val req: String?,
    val response: String?,
    @ColumnInfo(name = "eventId", index = true) val eventId: Long,
) {
    // The log manager names the columns by the call it records.
    constructor(requestBody: String?, responseBody: String?, source: String?, url: String?, eventId: Long) :
        this(apiName = requestBody, methodType = responseBody, req = source, response = url, eventId = eventId)
}
