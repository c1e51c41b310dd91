package com.dravibex.fiverse.feature_polygon.domain.repository

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity

/**
 * Local store of the polygon orders, their forms and their sub-polygons.
 */
interface PolygonRepository {
    /** Removes one sub-polygon of the order. */
    suspend fun deleteOrder(orderId: String, subPolygonId: Long)

    /** The order's sub-polygons marked deleted. */
    suspend fun fetchOrder(orderId: String): List<SubPolygonEntity>?

    /** The order's sub-polygons that are not marked deleted. */
    suspend fun loadOrders(orderId: String): List<SubPolygonEntity>

    suspend fun insertOrder(orderEntity: OrderEntity)

    /** Marks one sub-polygon of the order as synced. */
    suspend fun updateSyncStatus(orderId: String, subPolygonId: Long)

    /** Writes a sub-polygon's name and remark; a null isSync stores it as not synced. */
    suspend fun updateOrderDetails(orderId: String, subPolygonId: Long, name: String, remark: String, isSync: Boolean?)

    suspend fun getForm(orderId: String): FormEntity?

    suspend fun insertForm(form: FormEntity)

    suspend fun updateForm(form: FormEntity)

    /** The orders kept on the device for a later sync. */
    suspend fun getAllOrders(): List<UnSyncOrderEntity>

    suspend fun deleteOrders()

    suspend fun deletePolygons()

    suspend fun deleteSyncData()
}
