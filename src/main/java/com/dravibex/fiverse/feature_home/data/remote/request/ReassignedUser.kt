package com.dravibex.fiverse.feature_home.data.remote.request

/**
 * All ids default to null, so partially filled entries can be built.
 */
data class ReassignedUser(
    var roleId: Int? = null,
    var existingUserId:Int? = null,
    var reassignedUserId:Int? = null
)
