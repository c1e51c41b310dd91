/*
 * Implements PermissionTrackerDao on a RoomDatabase: each suspend method wraps its SQL in a
 * Callable handed to CoroutinesRoom.execute. The constructor builds two reusable write helpers
 * once: an adapter that binds entity fields into an INSERT OR REPLACE, and a shared DELETE
 * statement. Each write runs between beginTransaction and endTransaction. The read binds one
 * argument, then maps every cursor row by column index back into a ChildOrderEntity.
 */
package com.dravibex.fiverse.feature_permission_tracker.data.local.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity

import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class PermissionTrackerDao_Impl : PermissionTrackerDao {
  val __db: RoomDatabase

  /**
   * Compiles the INSERT once and rebinds all seven columns for each entity passed to insert.
   */
  val __insertAdapterOfChildOrderEntity: EntityInsertionAdapter<ChildOrderEntity>

  /**
   * Wraps one reusable compiled DELETE; every acquire must be matched by a release.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  public constructor(__db: RoomDatabase) {
    this.__db = __db
    __insertAdapterOfChildOrderEntity = object : EntityInsertionAdapter<ChildOrderEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `childOrderEntity` (`id`,`parentOrderId`,`childOrderId`,`kmlEndpoint`,`status`,`createdTime`,`lastUpdatedTime`) VALUES (?,?,?,?,?,?,?)"

      // Positions 1 to 7 must follow the column order in createQuery(). Nullable properties go
      // through bindNull instead of bindString or bindLong.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ChildOrderEntity) {
        // A null id binds NULL, so SQLite assigns a new key for the autoGenerate column. A
        // non-null id such as 5 replaces the existing row 5.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        val _tmpParentOrderId: String? = entity.parentOrderId
        if (_tmpParentOrderId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpParentOrderId)
        }
        val _tmpChildOrderId: String? = entity.childOrderId
        if (_tmpChildOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpChildOrderId)
        }
        val _tmpKmlEndpoint: String? = entity.kmlEndpoint
        if (_tmpKmlEndpoint == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpKmlEndpoint)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpStatus)
        }
        // Both timestamps are non-null Long properties, so they need no null branch.
        statement.bindLong(6, entity.createdTime)
        statement.bindLong(7, entity.lastUpdatedTime)
      }
    }
    __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM childOrderEntity"
    }
  }

  public override suspend fun insert(item: ChildOrderEntity): Unit {
    // The true argument tells Room this Callable writes inside a transaction.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // endTransaction sits in finally, so it runs even when the insert throws.
        // setTransactionSuccessful is reached only after the insert returns.
        __db.beginTransaction()
        try {
          __insertAdapterOfChildOrderEntity.insert(item)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun getChildOrdersByParentId(parentOrderId: String): List<ChildOrderEntity>
      {
    val _sql: String = "SELECT * FROM childOrderEntity WHERE parentOrderId = ?"
    // The 1 is the count of bind arguments and must match the single ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (parentOrderId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, parentOrderId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The false argument marks this as a read that opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ChildOrderEntity>> {
      public override fun call(): List<ChildOrderEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Indexes are looked up by name once, before the loop, so SELECT * column order does not
          // matter. A missing column throws instead of returning -1.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentOrderId: Int = getColumnIndexOrThrow(_cursor, "parentOrderId")
          val _cursorIndexOfChildOrderId: Int = getColumnIndexOrThrow(_cursor, "childOrderId")
          val _cursorIndexOfKmlEndpoint: Int = getColumnIndexOrThrow(_cursor, "kmlEndpoint")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
          val _cursorIndexOfLastUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdatedTime")
          // The list is presized to the row count. No match gives an empty list, never null.
          val _result: MutableList<ChildOrderEntity> = ArrayList<ChildOrderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ChildOrderEntity
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpParentOrderId: String
            _tmpParentOrderId = _cursor.getString(_cursorIndexOfParentOrderId)
            val _tmpChildOrderId: String
            _tmpChildOrderId = _cursor.getString(_cursorIndexOfChildOrderId)
            val _tmpKmlEndpoint: String?
            if (_cursor.isNull(_cursorIndexOfKmlEndpoint)) {
              _tmpKmlEndpoint = null
            } else {
              _tmpKmlEndpoint = _cursor.getString(_cursorIndexOfKmlEndpoint)
            }
            val _tmpStatus: String
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpLastUpdatedTime: Long
            _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime)
            // The arguments follow the primary constructor's order. That order includes status,
            // which the secondary constructor would fix to "pending".
            _item =
                ChildOrderEntity(_tmpId,_tmpParentOrderId,_tmpChildOrderId,_tmpKmlEndpoint,_tmpStatus,_tmpCreatedTime,_tmpLastUpdatedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closes the cursor and returns the query object to Room's pool on both a normal return
          // and an exception.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs the shared DELETE with no WHERE clause, so child rows of every parent are removed.
   */
  public override suspend fun deleteAll(): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the transaction and released in the outer finally, even
        // if the delete or endTransaction throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }
}
