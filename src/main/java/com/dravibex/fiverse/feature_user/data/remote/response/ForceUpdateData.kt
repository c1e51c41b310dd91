/*
 * Force-update details; force_update defaults to -1.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class ForceUpdateData(
    val app_path_url: String? = null,
    val force_update: Int =-1,
)
