/*
 * Carries an approval decision for an order. Every field is nullable and defaults to null, so
 * callers set only the fields that apply.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

/**
 * Both constructors take nine parameters; positional calls pick one by the type of the first
 * argument, Int? for the secondary and String? for the primary.
 */
data class ApprovalStatusRequest(
    val orderId: String? = null,
    val remarks: String? = null,
    val reason: String? = null,
    val statusCode: String? = null,
    val documentPath: String? = null,
    val documentName: String? = null,
    val documentSize: Int? = null,
    val documentType: String? = null,
    val remarkCode: String? = null
) {
    // The order details screen names the document fields and the remark code this way.
    constructor(
        documentFileSize: Int?, orderId: String?, remarks: String?, reason: String?, statusCode: String?,
        documentFilePath: String?, documentFileName: String?, documentType: String?, remarksCode: String?
    ) : this(
        orderId, remarks, reason, statusCode, documentPath = documentFilePath, documentName = documentFileName,
        documentSize = documentFileSize, documentType = documentType, remarkCode = remarksCode
    )
}
