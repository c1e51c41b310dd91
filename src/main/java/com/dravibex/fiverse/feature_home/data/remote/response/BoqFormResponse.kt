/*
 * Wraps the list of BoqFormDto fields with an optional draft flag.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class BoqFormResponse(
    val boqFormDetailModel: List<BoqFormDto>,
    val isDraft: Boolean? = null

)
