package com.dravibex.fiverse.feature_permission_tracker.data.local.dao

import android.database.Cursor
import android.os.CancellationSignal

import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl

import F2.w_2

import m2.G_2
import m2.K_2
import m2.m_2

import s2.i

import t0.c_2

import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class PermissionTrackerDao_Impl : PermissionTrackerDao {
  val __db: AirtelFtthDbSchema_Impl

  val __insertAdapterOfChildOrderEntity: m_2<ChildOrderEntity>

  val __preparedStmtOfDeleteAll: K_2
  public constructor(__db: AirtelFtthDbSchema_Impl) {
    this.__db = __db
    __insertAdapterOfChildOrderEntity = object : m_2<ChildOrderEntity>(__db) {
      // OR REPLACE means a row with an existing id overwrites it. A null id leaves the key to be
      // assigned, so inserting the same child order twice adds two rows.
      public override fun c(): String =
          "INSERT OR REPLACE INTO `childOrderEntity` (`id`,`parentOrderId`,`childOrderId`,`kmlEndpoint`,`status`,`createdTime`,`lastUpdatedTime`) VALUES (?,?,?,?,?,?,?)"

      // Positions 1 to 7 must follow the column order in c(). Nullable properties go through B
      // instead of o or R.
      public override fun e(statement: i, entity: ChildOrderEntity) {
        if (entity.id == null) {
          statement.B(1)
        } else {
          statement.R(1, entity.id.toLong())
        }
        val _tmpParentOrderId: String? = entity.parentOrderId
        if (_tmpParentOrderId == null) {
          statement.B(2)
        } else {
          statement.o(2, _tmpParentOrderId)
        }
        val _tmpChildOrderId: String? = entity.childOrderId
        if (_tmpChildOrderId == null) {
          statement.B(3)
        } else {
          statement.o(3, _tmpChildOrderId)
        }
        val _tmpKmlEndpoint: String? = entity.kmlEndpoint
        if (_tmpKmlEndpoint == null) {
          statement.B(4)
        } else {
          statement.o(4, _tmpKmlEndpoint)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.B(5)
        } else {
          statement.o(5, _tmpStatus)
        }
        statement.R(6, entity.createdTime)
        statement.R(7, entity.lastUpdatedTime)
      }
    }
    __preparedStmtOfDeleteAll = object : K_2(__db) {
      public override fun c(): String = "DELETE FROM childOrderEntity"
    }
  }

  public suspend fun insert(item: ChildOrderEntity): Unit {
    return w_2.g(__db, object : Callable<Unit> {
      public override fun call() {
        // k() sits in finally, so it runs even when g or p throws. p is reached only after g
        // returns.
        __db.c()
        try {
          __insertAdapterOfChildOrderEntity.g(item)
          __db.p()
        } finally {
          __db.k()
        }
      }
    })
  }

  public suspend fun getChildOrdersByParentId(parentOrderId: String): List<ChildOrderEntity>
      {
    val _sql: String = "SELECT * FROM childOrderEntity WHERE parentOrderId = ?"
    val _statement: G_2 = G_2.a(1, _sql)
    var _argIndex: Int = 1
    if (parentOrderId == null) {
      _statement.B(_argIndex)
    } else {
      _statement.o(_argIndex, parentOrderId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return w_2.h(__db, false, _cancellationSignal, object : Callable<List<ChildOrderEntity>> {
      public override fun call(): List<ChildOrderEntity> {
        val _cursor: Cursor = v4.i.t(__db, _statement, false)
        try {
          // Column indexes are resolved by name once, before the row loop.
          val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
          val _cursorIndexOfParentOrderId: Int = c_2.m(_cursor, "parentOrderId")
          val _cursorIndexOfChildOrderId: Int = c_2.m(_cursor, "childOrderId")
          val _cursorIndexOfKmlEndpoint: Int = c_2.m(_cursor, "kmlEndpoint")
          val _cursorIndexOfStatus: Int = c_2.m(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = c_2.m(_cursor, "createdTime")
          val _cursorIndexOfLastUpdatedTime: Int = c_2.m(_cursor, "lastUpdatedTime")
          // When no rows match, the result is an empty list, never null.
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
            _item =
                ChildOrderEntity(_tmpId,_tmpParentOrderId,_tmpChildOrderId,_tmpKmlEndpoint,_tmpStatus,_tmpCreatedTime,_tmpLastUpdatedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor and the statement are released on both return and exception.
          _cursor.close()
          _statement.e()
        }
      }
    })
  }

  public suspend fun deleteAll(): Unit {
    return w_2.g(__db, object : Callable<Unit> {
      public override fun call() {
        // The statement is taken before c() and handed back through d in the outer finally, even
        // if b, p or k throws.
        val _stmt: i = __preparedStmtOfDeleteAll.a()
        try {
          __db.c()
          try {
            // With no WHERE clause, every childOrderEntity row is removed.
            _stmt.b()
            __db.p()
          } finally {
            __db.k()
          }
        } finally {
          __preparedStmtOfDeleteAll.d(_stmt)
        }
      }
    })
  }
}
