/*
 * Lists the actions the assign-lead screen can request, each one a subclass that carries its own
 * parameters, so a when over this sealed type can be exhaustive. The events cover loading the
 * leads list, assigning an order to a user, refreshing one row by position, reassigning orders
 * with a request body, and loading a role-filtered user list page by page.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

import com.dravibex.fiverse.feature_home.data.remote.request.ReassignOrderRequest

sealed class AssignLeadUIEvent {
    data class TriggerLeadsList(
        val circleId: String,
        val searchKeyword: String? = null,
        val roleCode: String?,
        val isCRPL: Boolean,
        val requestType: String? = null
    ) : AssignLeadUIEvent()

    data class TriggerAssignLead(
        val orderId: String,
        val userId: String,
        val assignType: String?,
        val isCRPL: Boolean
    ) : AssignLeadUIEvent()

    data class TriggerUpdateList(
        val position: Int
    ) : AssignLeadUIEvent()


    data class TriggerReAssignOrderList(
        val reassignOrderRequest: ReassignOrderRequest
    ) : AssignLeadUIEvent()

    data class TriggerRoleSelectionList(
        val search: String?,
        val roleCode: String,
        val userId: String?,
        val circleId: String,
        val isReassign: Boolean = true,
        val isPaginationRequired: Boolean = true,
        val pageNo : Int,
        val tier :Int,
        val reportingLeadId :Int? = null
    ) : AssignLeadUIEvent()
}
