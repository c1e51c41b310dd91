package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * One permission request type the user may raise, from the master data's permissionTrackingModule.
 */
data class RaiseRequestType(
    val id: Int? = null
)
