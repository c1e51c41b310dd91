/*
 * Groups the three user collections, all required, into one request payload.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class XfeUserListingRequest(
    val compUsers: CompUsers,
    val dthUsers: DthUsers,
    val leadUsers: LeadUsers
)
