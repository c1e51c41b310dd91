/*
 * Room implementation of PolygonDao over five tables: PolygonOrder, form, KmlFileInfo, UnSyncOrder
 * and sub_polygon. Three methods wrap the interface's default bodies in withTransaction. All other
 * writes run through CoroutinesRoom.execute with inTransaction set to true, using an insertion or
 * update adapter inline, a callable class handed this DAO, or executeStatement with one of the
 * shared statement fields. Reads acquire a RoomSQLiteQuery sized to their argument count, bind the
 * arguments in slot order, and pass it with a cancellation signal to a callable, without opening a
 * transaction.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PolygonDao_Impl(
  __db: RoomDatabase,
) : PolygonDao {
  internal val __db: RoomDatabase = __db

  /**
   * Shared converter object; the form adapter uses it to turn operatorList into the single text
   * column.
   */
  internal val roomDbDataConvertor: RoomDbDataConvertor = RoomDbDataConvertor

  /**
   * Insertion adapters compile their INSERT once and bind one entity per call. The order,
   * unsynced-order and sub-polygon adapters are separate classes given the same database.
   */
  internal val __insertionAdapterOfOrderEntity: EntityInsertionAdapter<OrderEntity> =
      OrderEntityInsertionAdapter(__db)

  internal val __insertionAdapterOfFormEntity: EntityInsertionAdapter<FormEntity> =
      object : EntityInsertionAdapter<FormEntity>(__db) {
    // OR REPLACE: on a primary-key or unique-key conflict the existing form row is deleted and the
    // new one is inserted, so saving the same form twice leaves one row.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form` (`id`,`houseHoldCount`,`homePassCount`,`mobilityUserCount`,`b2bUserCount`,`voWifiUserCount`,`leadsCount`,`operatorList`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Slot order follows the column list: id in slot 1, the six counts in slots 2 to 7,
    // operatorList in slot 8 and orderId in slot 9. For example, leadsCount sits at index 5 of
    // values and goes to slot 7.
    protected override fun bind(statement: SupportSQLiteStatement, entity: FormEntity) {
      val values = listOf(entity.houseHoldCount, entity.homePassCount, entity.mobilityUserCount,
          entity.b2bUserCount, entity.voWifiUserCount, entity.leadsCount)
      if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
      // A null count is stored as NULL; each non-null count is bound as text.
      values.forEachIndexed { index, value ->
        if (value == null) statement.bindNull(index + 2) else statement.bindString(index + 2, value)
      }
      statement.bindString(8, roomDbDataConvertor.competitorsToString(entity.operatorList))
      if (entity.orderId == null) statement.bindNull(9) else statement.bindString(9, entity.orderId)
    }
  }

  private val __insertionAdapterOfUnSyncOrderEntity: EntityInsertionAdapter<UnSyncOrderEntity> =
      UnSyncOrderInsertAdapter(__db)

  private val __insertionAdapterOfSubPolygonEntity: EntityInsertionAdapter<SubPolygonEntity> =
      SubPolygonInsertAdapter(__db)

  /**
   * Unlike the other adapters, this one is also handed the DAO itself.
   */
  private val __updateAdapterOfFormEntity: FormEntityUpdateAdapter = FormEntityUpdateAdapter(this, __db)

  private val __updateAdapterOfSubPolygonEntity: SubPolygonEntityUpdateAdapter =
      SubPolygonEntityUpdateAdapter(__db)

  /**
   * Each shared statement holds one compiled SQL string and is reused through acquire and release.
   */
  internal val __preparedStmtOfDeleteAllOrders: SharedSQLiteStatement = DeleteAllOrdersStatement(__db)

  internal val __preparedStmtOfDeleteOrderById: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    // Removes only PolygonOrder rows; forms and sub-polygons with the same orderId are left in
    // place.
    public override fun createQuery(): String = "DELETE FROM PolygonOrder WHERE orderId = ?"
  }

  internal val __preparedStmtOfDeleteAllForms: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM form"
  }

  internal val __preparedStmtOfDeleteFormById: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM form WHERE orderId = ?"
  }

  // Slots follow InsertKmlFileInfoCallable: 1 fileName, 2 status, 3 sync flag, 4 timeStamp, 5 id.
  // The table keeps no sync flag, so slot 3 is bound and not stored; id 0 lets SQLite assign one.
  internal val __preparedStmtOfInsertKml: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `KmlFileInfo` (`fileName`,`status`,`timeStamp`,`id`) VALUES (?1,?2,?4,nullif(?5, 0))"
  }

  // UpdateKmlStatusCallable binds fileName at slot 1 and status at slot 2.
  internal val __preparedStmtOfUpdateStatus: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    // A fileName with no matching row updates nothing and raises no error.
    public override fun createQuery(): String = "UPDATE KmlFileInfo SET status = ?2 WHERE fileName = ?1"
  }

  // UpdateKmlTimeStampCallable binds fileName at slot 1 and the time at slot 2.
  internal val __preparedStmtOfUpdateTimeStamp: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE KmlFileInfo SET timeStamp = ?2 WHERE fileName = ?1"
  }

  /**
   * Clears every KmlFileInfo row, whatever its status.
   */
  internal val __preparedStmtOfDeleteAllFrom: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM KmlFileInfo"
  }

  private val __preparedStmtOfDeleteUnSyncOrder: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM UnSyncOrder WHERE orderId = ?"
  }

  /**
   * Soft delete: the row stays, but getSubPolygons filters on isDeleted = 0, so the row drops out
   * there and getDeletedSubPolygons returns it.
   */
  private val __preparedStmtOfMarkSubPolygonDeleted: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "UPDATE sub_polygon SET isDeleted = 1 WHERE orderID = ? AND subPolygonID = ?"
  }

  /**
   * Sets isSynced on one sub-polygon only. Slot 1 takes the order id and slot 2 the sub-polygon
   * id, matching the executeStatement call.
   */
  private val __preparedStmtOfUpdateSyncStatus: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "UPDATE sub_polygon SET isSynced = 1 WHERE orderID = ? AND subPolygonID = ?"
  }

  /**
   * Hard delete of the single sub_polygon row that matches both ids, unlike the soft delete above.
   * No PolygonOrder row is touched.
   */
  private val __preparedStmtOfDeleteOrder: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "DELETE FROM sub_polygon WHERE orderID = ? AND subPolygonID = ?"
  }

  /**
   * With true, CoroutinesRoom.execute runs the callable on Room's transaction dispatcher, or runs
   * it directly when the caller is already inside a transaction.
   */
  public override suspend fun insertOrder(orderEntity: OrderEntity): Unit =
      CoroutinesRoom.execute(__db, true, InsertOrderCallable(this, orderEntity))

  public override suspend fun getOrder(orderId: String): OrderEntity? {
    // acquire takes a pooled query sized for one argument, and orderId is bound to slot 1 before
    // the query is handed off.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM PolygonOrder WHERE orderId = ?", 1)
    _statement.bindString(1, orderId)
    // The cancellation signal lets cancelling the calling coroutine abort the running query. false
    // means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetOrderCallable(__db, _statement))
  }

  public override suspend fun getRunningOrders(): List<OrderEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM PolygonOrder", 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetOrderListCallable(__db, _statement))
  }

  /**
   * Reads from UnSyncOrder, not PolygonOrder, and selects only the localityName column.
   */
  public override suspend fun getLocalityName(orderId: String): String? {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT localityName FROM UnSyncOrder WHERE orderId = ?", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetStringCallable(__db, _statement))
  }

  public override suspend fun deleteAllOrders(): Unit =
      CoroutinesRoom.execute(__db, true, DeleteAllOrdersCallable(this))

  public override suspend fun deleteOrderById(orderId: String): Unit =
      CoroutinesRoom.execute(__db, true, DeleteOrderByIdCallable(this, orderId))

  /**
   * withTransaction keeps every DAO call in the interface's default body in one transaction, so a
   * failure part-way through rolls back the earlier steps.
   */
  public override suspend fun deleteOrderFromLocalDatabase(orderId: String): Unit =
      __db.withTransaction { super.deleteOrderFromLocalDatabase(orderId) }

  public override suspend fun insertForm(form: FormEntity): Unit =
      CoroutinesRoom.execute(__db, true, InsertFormCallable(this, form))

  /**
   * Begin, mark successful, end: if handle throws, endTransaction runs without the success mark
   * and the update is rolled back.
   */
  public override suspend fun updateForm(form: FormEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __updateAdapterOfFormEntity.handle(form)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun getForm(orderId: String): FormEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM form WHERE orderId = ?", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        QueryFormCallable(this, _statement))
  }

  public override suspend fun deleteAllForms(): Unit =
      CoroutinesRoom.execute(__db, true, DeleteAllFormsCallable(this))

  public override suspend fun deleteFormById(orderId: String): Unit =
      CoroutinesRoom.execute(__db, true, DeleteFormByIdCallable(this, orderId))

  /**
   * A null id is passed as 0 and so takes the new-id path of the insert; false fills slot 3.
   */
  public override suspend fun insertKmlFile(kmlFileInfo: KmlFileInfoEntity): Unit =
      CoroutinesRoom.execute(__db, true, InsertKmlFileInfoCallable(this, kmlFileInfo.fileName,
          kmlFileInfo.status, false, kmlFileInfo.timeStamp, (kmlFileInfo.id ?: 0).toLong()))

  public override suspend fun updateKmlStatus(fileName: String, status: Long): Unit =
      CoroutinesRoom.execute(__db, true, UpdateKmlStatusCallable(this, fileName, status))

  public override suspend fun updateKmlTimeStamp(fileName: String, timeStamp: Long): Unit =
      CoroutinesRoom.execute(__db, true, UpdateKmlTimeStampCallable(this, fileName, timeStamp))

  /**
   * Same withTransaction wrapping as deleteOrderFromLocalDatabase, applied around the interface's
   * default updateKmlData.
   */
  public override suspend fun updateKmlData(kmlFileInfo: KmlFileInfoEntity): Unit =
      __db.withTransaction { super.updateKmlData(kmlFileInfo) }

  public override suspend fun getKmlData(fileName: String): KmlFileInfoEntity? {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM KmlFileInfo WHERE fileName = ?", 1)
    _statement.bindString(1, fileName)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        QueryKmlFileInfoCallable(this, _statement))
  }

  public override suspend fun getAllKml(): List<KmlFileInfoEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM KmlFileInfo", 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        QueryKmlFileInfoListCallable(this, _statement))
  }

  /**
   * getCompletedKml and getDraftKml run the same query; only the status string the caller passes
   * decides which rows come back.
   */
  public override suspend fun getCompletedKml(status: String): List<KmlFileInfoEntity> =
      getKmlByStatus(status)

  public override suspend fun getDraftKml(status: String): List<KmlFileInfoEntity> =
      getKmlByStatus(status)

  private suspend fun getKmlByStatus(status: String): List<KmlFileInfoEntity> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM KmlFileInfo WHERE status = ?", 1)
    _statement.bindString(1, status)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        QueryKmlFileInfoListCallable(this, _statement))
  }

  public override suspend fun deleteAllKmlFiles(): Unit =
      CoroutinesRoom.execute(__db, true, DeleteAllKmlFilesCallable(this))

  /**
   * insert runs inside an explicit transaction that is marked successful only when insert returns.
   */
  public override suspend fun saveUnSyncOrder(entity: UnSyncOrderEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __insertionAdapterOfUnSyncOrderEntity.insert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun getUnSyncOrders(): List<UnSyncOrderEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UnSyncOrder", 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetUnSyncOrderListCallable(__db, _statement))
  }

  public override suspend fun getUnSyncOrderById(orderId: String): UnSyncOrderEntity? {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM UnSyncOrder WHERE orderId = ?", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetUnSyncOrderCallable(__db, _statement))
  }

  /**
   * Binds orderId to slot 1 of the shared DELETE and runs it through executeStatement.
   */
  public override suspend fun deleteUnSyncOrder(orderId: String): Unit =
      executeStatement(__preparedStmtOfDeleteUnSyncOrder) { it.bindString(1, orderId) }

  public override suspend fun insertSubPolygon(subPolygon: SubPolygonEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __insertionAdapterOfSubPolygonEntity.insert(subPolygon)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun updateSubPolygon(subPolygon: SubPolygonEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __updateAdapterOfSubPolygonEntity.handle(subPolygon)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * This query has no isDeleted filter, so a soft-deleted sub-polygon is still found here.
   */
  public override suspend fun getSubPolygon(orderId: String, subPolygonId: Long): SubPolygonEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT * FROM sub_polygon WHERE orderID = ? AND subPolygonID = ?", 2)
    _statement.bindString(1, orderId)
    _statement.bindLong(2, subPolygonId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetSubPolygonCallable(__db, _statement))
  }

  /**
   * Returns only rows with isDeleted = 0; getDeletedSubPolygons returns the rest for the same
   * order.
   */
  public override suspend fun getSubPolygons(orderId: String): List<SubPolygonEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT * FROM sub_polygon WHERE orderID = ? AND isDeleted = 0", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetSubPolygonListCallable(__db, _statement))
  }

  public override suspend fun getDeletedSubPolygons(orderId: String): List<SubPolygonEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT * FROM sub_polygon WHERE orderID = ? AND isDeleted = 1", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        GetSubPolygonListCallable(__db, _statement))
  }

  public override suspend fun markSubPolygonDeleted(orderId: String, subPolygonId: Long): Unit =
      executeStatement(__preparedStmtOfMarkSubPolygonDeleted) {
        it.bindString(1, orderId)
        it.bindLong(2, subPolygonId)
      }

  public override suspend fun updateSyncStatus(orderId: String, subPolygonId: Long): Unit =
      executeStatement(__preparedStmtOfUpdateSyncStatus) {
        it.bindString(1, orderId)
        it.bindLong(2, subPolygonId)
      }

  public override suspend fun deleteOrder(orderId: String, subPolygonId: Long): Unit =
      executeStatement(__preparedStmtOfDeleteOrder) {
        it.bindString(1, orderId)
        it.bindLong(2, subPolygonId)
      }

  /**
   * Runs the interface's default body inside withTransaction, so its writes commit together or not
   * at all.
   */
  public override suspend fun updateOrderDetails(
    orderId: String,
    subPolygonId: Long,
    name: String,
    remarks: String,
    isSynced: Boolean,
  ): Unit = __db.withTransaction {
    super.updateOrderDetails(orderId, subPolygonId, name, remarks, isSynced)
  }

  // Binds the arguments, runs the shared statement in a transaction and hands it back.
  private suspend fun executeStatement(
    statement: SharedSQLiteStatement,
    bindArgs: (SupportSQLiteStatement) -> Unit,
  ): Unit = CoroutinesRoom.execute(__db, true, Callable {
    // acquire returns the cached compiled statement when it is free, or a fresh one while another
    // caller holds it.
    val _stmt: SupportSQLiteStatement = statement.acquire()
    // Arguments are bound before the transaction opens; each caller binds in the slot order of its
    // own SQL.
    bindArgs(_stmt)
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is discarded, so a WHERE clause that matches nothing finishes
        // without error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement even when the update throws, so later calls can
      // reuse the cached one.
      statement.release(_stmt)
    }
  })
}
