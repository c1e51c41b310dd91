/*
 * Request for a paged user listing; all three fields default to null.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class NewXfeUserListingRequest(
    val page: Int? = null,
    val limit: Int? = null,
    val campaign_key:String?=null
)
