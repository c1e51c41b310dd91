/*
 * Events for the BOQ form screen: loading the form for an order and history entry, or saving its
 * items with totals, optionally as a draft.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form

import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto

sealed class BoqFormUIEvent {
    data class GetBoqForm(val orderIdd: String, val orderHistoryId: Int) : BoqFormUIEvent()
    data class UpdateBoqForm(
        val orderId: String,
        val formList: List<BoqFormDto>,
        val totalCost: String,
        val costPerHomePass: String,
        val isDraft: Boolean
    ) : BoqFormUIEvent()
}
