package com.dravibex.fiverse.feature_permission_tracker.data.repository

import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder

class PermissionTrackerRepositoryImpl(
    private val dao : PermissionTrackerDao
):PermissionTrackerRepository {
    /**
     * Returns true whenever deleteAll completes without throwing; the delete result itself is
     * never inspected.
     */
    suspend fun nukeChildOrders() : Boolean {
        dao.deleteAll()
        return true
    }

    suspend fun getChildOrders(orderId : String): List<ChildOrder> {
        // Local rows lack some fields, so these are filled with defaults: an empty description, an
        // empty kmlEndpoint when null, and isMicroFVT false.
        return dao.getChildOrdersByParentId(orderId).map {
            ChildOrder(
                id = it.childOrderId,
                orderId = it.parentOrderId,
                description = "",
                status = it.status,
                kmlEndpoint = it.kmlEndpoint ?: "",
                isMicroFVT = false
            )
        }
    }

}
