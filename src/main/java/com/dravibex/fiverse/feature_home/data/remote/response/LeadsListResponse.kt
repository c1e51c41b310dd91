/*
 * Describes one lead: its identity, mobile number and order counts, kept as nullable strings.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

/**
 * isSelected is the only non-nullable field and defaults to false.
 */
data class LeadsListResponse(
    val id: String? = null,
    val name: String? = null,
    val olmId: String? = null,
    val mobileNumber: String? = null,
    val ongoingOrderCount: String? = null,
    val assignedOrderCount: String? = null,
    val isSelected: Boolean = false
)
