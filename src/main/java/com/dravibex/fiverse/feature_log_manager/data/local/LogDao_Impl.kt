/*
 * Implements LogDao on SQLite through Room by wrapping each suspend call in a Callable that
 * CoroutinesRoom.execute runs. Both inserts follow one path: an adapter holds a prepared INSERT OR
 * REPLACE, binds the entity to it and runs it inside a transaction that returns the row id. Both
 * reads take a pooled RoomSQLiteQuery and open a cursor. They then map its columns by name into
 * entities, close the cursor and release the query. All four methods use the single database
 * passed to the constructor.
 */
package com.dravibex.fiverse.feature_log_manager.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class LogDao_Impl(
  __db: LogManagerDbSchema_Impl,
) : LogDao {
  /**
   * The database that every adapter, transaction and query below runs against; it is set once in
   * init.
   */
  private val __db: LogManagerDbSchema_Impl

  /**
   * The adapter compiles its INSERT once and rebinds it on each call, so the column list in
   * createQuery and the bind positions must stay in step.
   */
  private val __insertionAdapterOfEventLogEntity: EntityInsertionAdapter<EventLogEntity>

  /**
   * Same role for ApiLog rows, with six columns instead of seven.
   */
  private val __insertionAdapterOfApiLogEntity: EntityInsertionAdapter<ApiLogEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfEventLogEntity = object : EntityInsertionAdapter<EventLogEntity>(__db)
    {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id is
      // kept, and OR REPLACE deletes the row already holding it before inserting. Example: id 0 on
      // a table that never had rows gives row 1, while id 7 overwrites row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `eventLog` (`id`,`UID`,`UserId`,`moduleName`,`eventType`,`details`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Binds by 1-based position in the createQuery column list, and the default id of 0 must
      // reach position 1 unchanged for nullif to see it. Each nullable String is bound as SQL NULL
      // when absent, because bindString takes no null.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EventLogEntity) {
        statement.bindLong(1, entity.id)
        if (entity.UID == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.UID)
        }
        if (entity.UserId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.UserId)
        }
        if (entity.moduleName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.moduleName)
        }
        if (entity.eventType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.eventType)
        }
        if (entity.details == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.details)
        }
        if (entity.date == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.date)
        }
      }
    }
    this.__insertionAdapterOfApiLogEntity = object : EntityInsertionAdapter<ApiLogEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ApiLog` (`id`,`apiName`,`methodType`,`req`,`response`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ApiLogEntity) {
        // The entity holds its id as an Int; widening it to a Long fits every Int value, and 0
        // still becomes NULL through nullif.
        statement.bindLong(1, entity.id.toLong())
        if (entity.apiName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.apiName)
        }
        if (entity.methodType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.methodType)
        }
        if (entity.req == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.req)
        }
        if (entity.response == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.response)
        }
        // eventId is non-null and needs no NULL branch; it is the value that getApiLogsByEventId
        // later matches on.
        statement.bindLong(6, entity.eventId)
      }
    }
    // The delete statement is created with the DAO but not kept
    val __preparedStmtOfClearEventLogs: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from eventLog"
    }
  }

  /**
   * The true flag sends this through Room's transaction path. The row id is returned only after
   * setTransactionSuccessful, and the endTransaction in finally rolls back if the insert throws.
   */
  public override suspend fun insertEventLog(eventLog: EventLogEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfEventLogEntity.insertAndReturnId(eventLog)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern as insertEventLog, for one ApiLog row.
   */
  public override suspend fun insertApiLog(apiLog: ApiLogEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfApiLogEntity.insertAndReturnId(apiLog)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reads the whole eventLog table with no ORDER BY, so row order is whatever SQLite returns. An
   * empty table gives an empty list, not null, and the false flag runs the read without a
   * transaction.
   */
  public override suspend fun getAllEventLogs(): List<EventLogEntity> {
    val _sql: String = "SELECT * FROM eventLog"
    // Takes a query with zero bound arguments from Room's pool; the finally block below must
    // release it once the cursor is done.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<EventLogEntity>> {
      override fun call(): List<EventLogEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of letting a wrong field be read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfUID: Int = getColumnIndexOrThrow(_cursor, "UID")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "UserId")
          val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_cursor, "moduleName")
          val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "eventType")
          val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_cursor, "details")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          // Sized to the row count so the list never grows while rows are added.
          val _result: MutableList<EventLogEntity> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: EventLogEntity
            val _tmpId: Long
            // The entity's id is a non-null Long, so it is read with no null check.
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpUID: String?
            if (_cursor.isNull(_columnIndexOfUID)) {
              _tmpUID = null
            } else {
              _tmpUID = _cursor.getString(_columnIndexOfUID)
            }
            val _tmpUserId: String?
            if (_cursor.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getString(_columnIndexOfUserId)
            }
            val _tmpModuleName: String?
            if (_cursor.isNull(_columnIndexOfModuleName)) {
              _tmpModuleName = null
            } else {
              _tmpModuleName = _cursor.getString(_columnIndexOfModuleName)
            }
            val _tmpEventType: String?
            if (_cursor.isNull(_columnIndexOfEventType)) {
              _tmpEventType = null
            } else {
              _tmpEventType = _cursor.getString(_columnIndexOfEventType)
            }
            val _tmpDetails: String?
            if (_cursor.isNull(_columnIndexOfDetails)) {
              _tmpDetails = null
            } else {
              _tmpDetails = _cursor.getString(_columnIndexOfDetails)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_columnIndexOfDate)
            }
            // Seven arguments with a Long first select the primary constructor, whose order
            // matches the columns; the six-String secondary constructor would not be chosen here.
            _item =
                EventLogEntity(_tmpId,_tmpUID,_tmpUserId,_tmpModuleName,_tmpEventType,_tmpDetails,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, so the pooled statement is handed
          // back only after nothing still reads it.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up the ApiLog row for one event. SQLite matches table names without regard to case, so
   * apilog reaches the ApiLog table.
   */
  public override suspend fun getApiLogsByEventId(eventId: Long): ApiLogEntity? {
    val _sql: String = "SELECT * FROM apilog WHERE eventId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, eventId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Unlike getAllEventLogs, this read passes true and opens its own transaction, so the lookup
    // and the mapping both run between beginTransaction and endTransaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<ApiLogEntity?> {
      override fun call(): ApiLogEntity? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_cursor, "apiName")
            val _columnIndexOfMethodType: Int = getColumnIndexOrThrow(_cursor, "methodType")
            val _columnIndexOfReq: Int = getColumnIndexOrThrow(_cursor, "req")
            val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_cursor, "response")
            val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
            val _result: ApiLogEntity?
            if (_cursor.moveToFirst()) {
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpApiName: String?
              if (_cursor.isNull(_columnIndexOfApiName)) {
                _tmpApiName = null
              } else {
                _tmpApiName = _cursor.getString(_columnIndexOfApiName)
              }
              val _tmpMethodType: String?
              if (_cursor.isNull(_columnIndexOfMethodType)) {
                _tmpMethodType = null
              } else {
                _tmpMethodType = _cursor.getString(_columnIndexOfMethodType)
              }
              val _tmpReq: String?
              if (_cursor.isNull(_columnIndexOfReq)) {
                _tmpReq = null
              } else {
                _tmpReq = _cursor.getString(_columnIndexOfReq)
              }
              val _tmpResponse: String?
              if (_cursor.isNull(_columnIndexOfResponse)) {
                _tmpResponse = null
              } else {
                _tmpResponse = _cursor.getString(_columnIndexOfResponse)
              }
              val _tmpEventId: Long
              _tmpEventId = _cursor.getLong(_columnIndexOfEventId)
              // Six arguments (Int, four Strings, Long) select the primary constructor; the
              // five-argument secondary one is not chosen.
              _result =
                  ApiLogEntity(_tmpId,_tmpApiName,_tmpMethodType,_tmpReq,_tmpResponse,_tmpEventId)
            } else {
              _result = null
            }
            // Reached only when mapping did not throw; marking the transaction successful lets
            // endTransaction commit it.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          // The inner finally has already closed the cursor and released the query, so the
          // transaction ends last.
          __db.endTransaction()
        }
      }
    })
  }
}
