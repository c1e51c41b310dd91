/*
 * Holds one task record that is decoded from JSON and passed between Android components as a
 * Parcelable. All ten fields are nullable and default to null, and taskType turns the raw
 * task_type string into an enum on each read.
 */
package com.dravibex.fiverse.feasibility_module.data.model

import timber.log.Timber
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.dravibex.fiverse.core.enums.TaskType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel writing and reading for the constructor properties only, so the
 * computed taskType, which has no backing field, is never written.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class XfeTaskResponseData(
    var authorizationCode: String? = null,
    var actionValue: String? = null,
    var task_type: String? = null ,
    var grid_id: String? = null ,
    var grid_latitude: Double? = null,
    var grid_longitude: Double? = null,
    var xfe_latitude: Double? = null,
    var xfe_longitude: Double? = null,
    var user_rec_type: String? = null ,
    var page_no: Int? = null
):Parcelable{
    // Resolves task_type to a TaskType; unknown values are logged and yield null.
    val taskType: TaskType?
        get() = TaskType.lookup.value[task_type] ?: run {
            Timber.e("Invalid TaskType value: ${task_type}")
            null
        }
}
