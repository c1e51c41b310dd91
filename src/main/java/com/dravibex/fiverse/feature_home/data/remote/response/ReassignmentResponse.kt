/*
 * Lead entries plus an optional count; users starts as an empty list rather than null.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class ReassignmentResponse(
    var users: ArrayList<LeadsListResponse> = arrayListOf(),
    var usersCount: Int? = null
)
