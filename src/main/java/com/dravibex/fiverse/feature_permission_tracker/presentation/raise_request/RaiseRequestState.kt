/*
 * Result of a raise request: success flag, optional error, message.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request

data class RaiseRequestState(
    val success: Boolean = true,
    val error: String? = null,
    val message : String
)
