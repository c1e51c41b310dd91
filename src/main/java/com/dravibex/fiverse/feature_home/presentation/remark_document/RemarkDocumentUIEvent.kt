/*
 * Actions the remark-document screen can raise; UploadDocument carries the order, history and
 * action identifiers as strings.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document

sealed class RemarkDocumentUIEvent {
    data class UploadDocument(
        val orderId: String,
        val orderHistoryId: String,
        val orderActionCode:String
    ) :
        RemarkDocumentUIEvent()
}
