package com.dravibex.fiverse.feature_polygon.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity

/**
 * Local store of the polygon orders: the order rows, their survey form, the KML file records,
 * the orders kept for a later sync and the sub-polygons drawn inside an order.
 */
@Dao
interface PolygonDao {

    // ─── PolygonOrder ──────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(orderEntity: OrderEntity)

    @Query("SELECT * FROM PolygonOrder WHERE orderId = :orderId")
    suspend fun getOrder(orderId: String): OrderEntity?

    /** Orders leave this table once submitted, so every row is an order still being drawn. */
    @Query("SELECT * FROM PolygonOrder")
    suspend fun getRunningOrders(): List<OrderEntity>

    @Query("DELETE FROM PolygonOrder")
    suspend fun deleteAllOrders()

    @Query("DELETE FROM PolygonOrder WHERE orderId = :orderId")
    suspend fun deleteOrderById(orderId: String)

    /** Removes a submitted order together with its form. */
    @Transaction
    suspend fun deleteOrderFromLocalDatabase(orderId: String) {
        deleteOrderById(orderId)
        deleteFormById(orderId)
    }

    // ─── form ──────────────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForm(form: FormEntity)

    @Update
    suspend fun updateForm(form: FormEntity)

    @Query("SELECT * FROM form WHERE orderId = :orderId")
    suspend fun getForm(orderId: String): FormEntity?

    @Query("DELETE FROM form")
    suspend fun deleteAllForms()

    @Query("DELETE FROM form WHERE orderId = :orderId")
    suspend fun deleteFormById(orderId: String)

    // ─── KmlFileInfo ───────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKmlFile(kmlFileInfo: KmlFileInfoEntity)

    /** Writes the record's status and time over the stored one with the same file name. */
    @Transaction
    suspend fun updateKmlData(kmlFileInfo: KmlFileInfoEntity) {
        updateKmlStatus(kmlFileInfo.fileName, kmlFileInfo.status.toLong())
        updateKmlTimeStamp(kmlFileInfo.fileName, kmlFileInfo.timeStamp.toLong())
    }

    @Query("UPDATE KmlFileInfo SET status = :status WHERE fileName = :fileName")
    suspend fun updateKmlStatus(fileName: String, status: Long)

    @Query("UPDATE KmlFileInfo SET timeStamp = :timeStamp WHERE fileName = :fileName")
    suspend fun updateKmlTimeStamp(fileName: String, timeStamp: Long)

    @Query("SELECT * FROM KmlFileInfo WHERE fileName = :fileName")
    suspend fun getKmlData(fileName: String): KmlFileInfoEntity?

    @Query("SELECT * FROM KmlFileInfo")
    suspend fun getAllKml(): List<KmlFileInfoEntity>

    @Query("SELECT * FROM KmlFileInfo WHERE status = :status")
    suspend fun getCompletedKml(status: String = KML_STATUS_COMPLETED): List<KmlFileInfoEntity>

    @Query("SELECT * FROM KmlFileInfo WHERE status = :status")
    suspend fun getDraftKml(status: String = KML_STATUS_DRAFT): List<KmlFileInfoEntity>

    @Query("DELETE FROM KmlFileInfo")
    suspend fun deleteAllKmlFiles()

    // ─── UnSyncOrder ───────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUnSyncOrder(entity: UnSyncOrderEntity)

    @Query("SELECT * FROM UnSyncOrder")
    suspend fun getUnSyncOrders(): List<UnSyncOrderEntity>
    // The home screen reads the same rows as its pending orders.
    suspend fun getPendingOrders(): List<UnSyncOrderEntity> = getUnSyncOrders()

    @Query("SELECT * FROM UnSyncOrder WHERE orderId = :orderId")
    suspend fun getUnSyncOrderById(orderId: String): UnSyncOrderEntity?

    @Query("SELECT localityName FROM UnSyncOrder WHERE orderId = :orderId")
    suspend fun getLocalityName(orderId: String): String?

    @Query("DELETE FROM UnSyncOrder WHERE orderId = :orderId")
    suspend fun deleteUnSyncOrder(orderId: String)

    // ─── sub_polygon ───────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubPolygon(subPolygon: SubPolygonEntity)

    @Update
    suspend fun updateSubPolygon(subPolygon: SubPolygonEntity)

    @Query("SELECT * FROM sub_polygon WHERE orderID = :orderId AND subPolygonID = :subPolygonId")
    suspend fun getSubPolygon(orderId: String, subPolygonId: Long): SubPolygonEntity?

    /** The sub-polygons of the order that are not marked deleted. */
    @Query("SELECT * FROM sub_polygon WHERE orderID = :orderId AND isDeleted = 0")
    suspend fun getSubPolygons(orderId: String): List<SubPolygonEntity>

    /** The sub-polygons marked deleted that the server has not yet been told about. */
    @Query("SELECT * FROM sub_polygon WHERE orderID = :orderId AND isDeleted = 1")
    suspend fun getDeletedSubPolygons(orderId: String): List<SubPolygonEntity>

    @Query("UPDATE sub_polygon SET isDeleted = 1 WHERE orderID = :orderId AND subPolygonID = :subPolygonId")
    suspend fun markSubPolygonDeleted(orderId: String, subPolygonId: Long)

    @Query("UPDATE sub_polygon SET isSynced = 1 WHERE orderID = :orderId AND subPolygonID = :subPolygonId")
    suspend fun updateSyncStatus(orderId: String, subPolygonId: Long)

    /** Removes one sub-polygon row of the order. */
    @Query("DELETE FROM sub_polygon WHERE orderID = :orderId AND subPolygonID = :subPolygonId")
    suspend fun deleteOrder(orderId: String, subPolygonId: Long)

    /** Writes a new name, remark and sync flag on the stored sub-polygon; nothing when none is stored. */
    @Transaction
    suspend fun updateOrderDetails(
        orderId: String,
        subPolygonId: Long,
        name: String,
        remarks: String,
        isSynced: Boolean
    ) {
        getSubPolygon(orderId, subPolygonId)?.let {
            updateSubPolygon(it.copy(name = name, remarks = remarks, isSynced = isSynced))
        }
    }

    companion object {
        /** KML record statuses; a record starts at "1" while its polygon is drawn. */
        const val KML_STATUS_COMPLETED = "2"
        const val KML_STATUS_DRAFT = "3"
    }
}
