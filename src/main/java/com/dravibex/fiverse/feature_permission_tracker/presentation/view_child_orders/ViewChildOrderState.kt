/*
 * Immutable data class holding a single read-only list of child orders as presentation state.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders

import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder

data class ViewChildOrderState(
    val childOrders: List<ChildOrder>
)
