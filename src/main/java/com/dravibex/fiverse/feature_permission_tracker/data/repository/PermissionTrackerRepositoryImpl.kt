/*
 * Adapts the local child-order DAO to PermissionTrackerRepository. Writes pass entities straight
 * to the DAO, deletion clears every row, and reads turn the stored rows of one parent order into
 * presentation ChildOrder objects.
 */
package com.dravibex.fiverse.feature_permission_tracker.data.repository

import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder

class PermissionTrackerRepositoryImpl(
    private val dao : PermissionTrackerDao
):PermissionTrackerRepository {
    /**
     * Returns true once deleteAll returns; a failure inside the DAO surfaces as an exception, not
     * as a false result.
     */
    override suspend fun nukeChildOrders() : Boolean {
        dao.deleteAll()
        return true
    }

    override suspend fun getChildOrders(orderId : String): List<ChildOrder> {
        // Local rows lack some fields, so these are filled with defaults: an empty filePath, an
        // empty kmlEndpoint when null, and isVisible false.
        return dao.getChildOrdersByParentId(orderId).map {
            ChildOrder(
                id = it.childOrderId,
                parentOrderId = it.parentOrderId,
                filePath = "",
                status = it.status,
                kmlEndpoint = it.kmlEndpoint ?: "",
                isVisible = false
            )
        }
    }

    /**
     * Both write methods forward to the same dao.insert, so whether an existing row is replaced
     * depends on that DAO method.
     */
    override suspend fun insertOrUpdateChildOrders(childOrder: ChildOrderEntity) = dao.insert(childOrder)

    override suspend fun insert(childOrder: ChildOrderEntity) = dao.insert(childOrder)

}
