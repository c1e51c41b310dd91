/*
 * Plain holder of the two string values for a login confirmation.
 */
package com.dravibex.fiverse.feature_user.data.remote.request

data class ConfirmLoginRequest(
    val createSession: String,
    val type:String
)
