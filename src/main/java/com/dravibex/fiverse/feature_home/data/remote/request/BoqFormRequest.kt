/*
 * Request body for saving BOQ rows together with their cost figures; isDraft marks the save as a
 * draft.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto

data class BoqFormRequest(
    val orderId: String,
    val updateBoqFormRequest: List<BoqFormDto>,
    val totalCost: Float,
    val costPerHomePass:Float,
    val isDraft: Boolean
)
