/*
 * Groups a list of action buttons with a label and a flow type, each nullable and defaulting to
 * null.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class OrderActionFlow(
    val actionButtons: List<ActionButton>? = null,
    val actionLabel: String? = null,
    val flowType: String? = null
)
