/*
 * Defines a closed set of events, each a data class carrying an order id, with a resubmit flag or
 * locality and status strings.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

sealed class SubmitOrderEvents {

    data class ClickOnSaveAsDraftButton(
        val orderId: String,
        val isFromReSubmit :Boolean,
    ) : SubmitOrderEvents()

    /**
     * All four strings are required, since none has a default value.
     */
    data class ClickOnSaveLocal(
        val orderId: String,
        val localityName:String,
        val statusName:String,
        val statusCode:String
    ) : SubmitOrderEvents()

    data class ClickOnSubmitButton(
        val orderId: String,
        val isFromReSubmit :Boolean,
    ) : SubmitOrderEvents()


    data class DeleteUnSyncOrderEvent(
        val orderId: String
    ) : SubmitOrderEvents()

}
