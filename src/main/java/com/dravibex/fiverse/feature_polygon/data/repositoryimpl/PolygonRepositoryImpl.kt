package com.dravibex.fiverse.feature_polygon.data.repositoryimpl

import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import kotlinx.coroutines.flow.Flow

/**
 * Pass-through to PolygonDao with no caching or error handling, so DAO exceptions reach the caller
 * unchanged.
 */
class PolygonRepositoryImpl(
    val polygonDao: PolygonDao
): PolygonRepository {
    override suspend fun deleteOrder(
        orderId: String,
        localId: Long
    ) {
        polygonDao.deleteOrder(orderId,localId)
    }

    /**
     * Returns the DAO's Flow as is; the order arrives through collection, not from this call.
     */
    override suspend fun fetchOrder(
        orderId: String
    ): Flow<OrderEntity> {
        return polygonDao.getOrder(orderId)
    }

    override suspend fun loadOrders(
        orderId: String
    ): Flow<List<OrderEntity>> {
        return polygonDao.getOrders(orderId)
    }


    override suspend fun insertOrder(orderEntity: OrderEntity){
        polygonDao.insertOrder(orderEntity = orderEntity)
    }

    override suspend fun updateSyncStatus(
        orderId: String,
        localId: Long
    ) {
        polygonDao.updateSyncStatus(orderId,localId)
    }

    override suspend fun updateOrderDetails(
        orderId: String,
        localId: Long,
        status: String,
        remark: String,
        isSync: Boolean?
    ) {
        // A null isSync is written as false, so the DAO never receives null for it.
        polygonDao.updateOrderDetails(
            orderId = orderId,
            localId = localId,
            status = status,
            remark = remark,
            isSync = isSync?:false
        )
    }

}
