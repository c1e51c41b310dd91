/*
 * Implements the local side of PolygonRepository by forwarding each call straight to PolygonDao,
 * with no caching, validation or error handling of its own. Orders are addressed by an order id
 * string together with a sub-polygon id, and reads return the DAO's results unchanged. The one
 * change made to data on the way through is in updateOrderDetails, which turns a null sync flag
 * into false before writing.
 */
package com.dravibex.fiverse.feature_polygon.data.repositoryimpl

import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository

class PolygonRepositoryImpl(
    val polygonDao: PolygonDao
): PolygonRepository {
    override suspend fun deleteOrder(
        orderId: String,
        subPolygonId: Long
    ) {
        polygonDao.deleteOrder(orderId,subPolygonId)
    }

    override suspend fun fetchOrder(
        orderId: String
    ): List<SubPolygonEntity> {
        // Uses the DAO's deleted-sub-polygon query for this order, whereas loadOrders uses
        // getSubPolygons.
        return polygonDao.getDeletedSubPolygons(orderId)
    }

    override suspend fun loadOrders(
        orderId: String
    ): List<SubPolygonEntity> {
        return polygonDao.getSubPolygons(orderId)
    }


    override suspend fun insertOrder(orderEntity: OrderEntity){
        polygonDao.insertOrder(orderEntity = orderEntity)
    }

    override suspend fun updateSyncStatus(
        orderId: String,
        subPolygonId: Long
    ) {
        polygonDao.updateSyncStatus(orderId,subPolygonId)
    }

    override suspend fun updateOrderDetails(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remark: String,
        isSync: Boolean?
    ) {
        polygonDao.updateOrderDetails(
            orderId = orderId,
            subPolygonId = subPolygonId,
            name = name,
            remarks = remark,
            isSynced = isSync?:false
        )
    }

    override suspend fun getForm(orderId: String): FormEntity? = polygonDao.getForm(orderId)

    override suspend fun insertForm(form: FormEntity) = polygonDao.insertForm(form)

    override suspend fun updateForm(form: FormEntity) = polygonDao.updateForm(form)

    override suspend fun getAllOrders(): List<UnSyncOrderEntity> = polygonDao.getUnSyncOrders()

    /**
     * Each of these three bulk deletes runs a single DAO delete on its own, and none calls
     * another.
     */
    override suspend fun deleteOrders() = polygonDao.deleteAllOrders()

    override suspend fun deletePolygons() = polygonDao.deleteAllKmlFiles()

    override suspend fun deleteSyncData() = polygonDao.deleteAllForms()

}
