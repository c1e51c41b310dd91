/*
 * Holds one entry of an order's history: the action taken, its statuses, who assigned it to whom,
 * remarks and attached documents. Every property is nullable and defaults to null, so an entry can
 * be built from any subset of fields.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

/**
 * As a data class, equality and copy cover all twenty fields, including the documentDetails list.
 */
data class OrderHistoryDetail(
    val action: String? = null,
    val actionDate: String? = null,
    val actionStatus: String? = null,
    val approvalStatus: String? = null,
    val assignedByMobile: String? = null,
    val assignedByName: String? = null,
    val assignedByOlmId: String? = null,
    val assignedOn: String? = null,
    val assignedToMobile: String? = null,
    val assignedToName: String? = null,
    val assignedToOlmId: String? = null,
    val final: Boolean? = null,
    val remarks: String? = null,
    val dropDown: Boolean? = null,
    val actionCode: String? = null,
    val orderHistoryId: String? = null,
    val roleName: String? = null,
    val reason: String? = null,
    val bqupdate: Boolean? = null,
    val documentDetails: List<DocumentDetails>? = null
)
