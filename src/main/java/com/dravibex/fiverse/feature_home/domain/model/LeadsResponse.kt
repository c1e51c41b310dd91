/*
 * One assignable person, with identity, contact and order counts as nullable text, plus a
 * selection flag.
 */
package com.dravibex.fiverse.feature_home.domain.model

data class LeadsResponse(
    val id: String?,
    val name: String?,
    val olmId: String?,
    val mobileNumber: String?,
    val ongoingOrderCount: String?,
    val assignedOrderCount: String?,
    val isSelected: Boolean
)
