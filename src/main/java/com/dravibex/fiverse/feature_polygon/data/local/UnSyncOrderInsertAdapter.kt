/*
 * Writes UnSyncOrderEntity rows into the UnSyncOrder table. createQuery gives the
 * insert-or-replace SQL, and bind fills its seven placeholders from one entity at a time. Each
 * field is checked for null and bound as NULL when absent. Otherwise id is bound as an integer and
 * the other six fields as text.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class UnSyncOrderInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<UnSyncOrderEntity>(database) {
  /**
   * INSERT OR REPLACE overwrites a row whose key already exists instead of failing. The seven
   * placeholders map, in order, to bind indexes 1 to 7 in bind.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `UnSyncOrder` (`id`,`orderId`,`localityName`,`statusCode`,`remark`,`updatedDate`,`statusName`) VALUES (?,?,?,?,?,?,?)"

  /**
   * Bind indexes are 1-based and follow the column list in createQuery. Reordering one side
   * without the other would write values into the wrong columns.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: UnSyncOrderEntity) {
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      // The Int id is widened to Long because bindLong takes a Long.
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.orderId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.orderId)
    }
    if (entity.localityName == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.localityName)
    }
    if (entity.statusCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.statusCode)
    }
    if (entity.remark == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.remark)
    }
    if (entity.updatedDate == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.updatedDate)
    }
    if (entity.statusName == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.statusName)
    }
  }
}
