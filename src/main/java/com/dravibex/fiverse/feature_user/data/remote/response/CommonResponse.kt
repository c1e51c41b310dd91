/*
 * Generic API reply wrapper holding the payload, status, message, code (0 by default) and
 * force-update fields.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class CommonResponse<T>(
    val data: T? = null,
    val status: String? = null,
    val message:String? =null,
    val code: Int = 0,
    val force_update: Int? =null,
    val app_path_url: String? =null,
    val force_update_message: String? =null,
)
