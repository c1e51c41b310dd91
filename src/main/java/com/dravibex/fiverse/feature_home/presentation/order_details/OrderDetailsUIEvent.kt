/*
 * Defines the requests the order details screen can raise: loading an order's history, loading a
 * summary for an order and action code, and posting a planning approval status with optional
 * remark code and uploaded document details.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

sealed class OrderDetailsUIEvent {
    data class GetOrderHistory(val orderId: String) : OrderDetailsUIEvent()
    data class GetViewSummary(val orderId: String, val actionCode: String) : OrderDetailsUIEvent()
    /**
     * Only orderId, statusCode, remarks and reason are required; the document fields and
     * remarkCode default to null, so a status change without an upload leaves them all null.
     */
    data class UpdatePlanningApprovalStatus(
        val orderId: String,
        val statusCode: String,
        val remarks: String,
        val reason: String,
        val documentPath: String? = null,
        val documentName: String? = null,
        val documentSize: Int? = null,
        val documentType: String? = null,
        val remarkCode: String? = null
    ) : OrderDetailsUIEvent() {
        // The action dialog names the remark and the uploaded document's link, name, size and type.
        constructor(
            orderId: String, statusCode: String, remark: String, reason: String, mimeType: Int? = null,
            actionShortLink: String? = null, mediaName: String? = null, mediaType: String? = null, remarkCode: String? = null
        ) : this(
            orderId, statusCode, remarks = remark, reason = reason, documentPath = actionShortLink, documentName = mediaName,
            documentSize = mimeType, documentType = mediaType, remarkCode = remarkCode
        )
    }
}
