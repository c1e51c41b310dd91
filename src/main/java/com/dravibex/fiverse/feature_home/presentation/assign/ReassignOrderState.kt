/*
 * Holds the loading flag, a message and an optional code for reassigning an order.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

data class ReassignOrderState(
    val isLoading: Boolean,
    val message: String,
    val code: String?,
)
