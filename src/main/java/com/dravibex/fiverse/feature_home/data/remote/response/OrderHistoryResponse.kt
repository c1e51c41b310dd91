/*
 * Holds one order action record: its statuses, date, remarks, and who assigned it to whom. Every
 * field is a String that defaults to null, so any field may be absent, and dates are kept as
 * unparsed text.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class OrderHistoryResponse(
    val action: String? = null,
    val actionStatus: String? = null,
    val approvalStatus: String? = null,
    val actionDate: String? = null,
    val remarks: String? = null,
    val assignedByName: String? = null,
    val assignedByMobile: String? = null,
    val assignedByOlmId: String? = null,
    val assignedToName: String? = null,
    val assignedToMobile: String? = null,
    val assignedToOlmId: String? = null,
    val final: String? = null,
    val assignedOn: String? = null,
)
