package com.dravibex.fiverse.feature_permission_tracker.domain.repository

import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder

/**
 * Child orders of the current order, kept in the local database.
 */
interface PermissionTrackerRepository {
    suspend fun nukeChildOrders(): Boolean

    suspend fun insertOrUpdateChildOrders(childOrder: ChildOrderEntity)

    suspend fun insert(childOrder: ChildOrderEntity)

    suspend fun getChildOrders(orderId: String): List<ChildOrder>
}
