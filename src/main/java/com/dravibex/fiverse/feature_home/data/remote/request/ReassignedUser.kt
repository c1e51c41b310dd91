package com.dravibex.fiverse.feature_home.data.remote.request

/**
 * All ids default to null, so partially filled entries can be built.
 */
data class ReassignedUser(
    var roleId: Int? = null,
    var existingUserId:Int? = null,
    var reassignedUserId:Int? = null
)

// The assign screen names the user being replaced userId and the new one toUser.
fun ReassignedUser(roleId: Int?, userId: Int?, toUser: Int) =
    ReassignedUser(roleId = roleId, existingUserId = userId, reassignedUserId = toUser)
