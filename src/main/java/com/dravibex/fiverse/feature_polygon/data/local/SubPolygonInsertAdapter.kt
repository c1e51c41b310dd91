/*
 * Writes SubPolygonEntity rows into the sub_polygon table through an insert-or-replace statement.
 * createQuery supplies SQL with seven placeholders, and bind fills them from one entity at a time.
 * Absent nullable fields become NULL, and the two Boolean flags are stored as 1 or 0.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class SubPolygonInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<SubPolygonEntity>(database) {
  /**
   * With OR REPLACE, a row whose key clashes is overwritten instead of rejected. The placeholder
   * order must match bind indexes 1 to 7.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `sub_polygon` (`id`,`subPolygonID`,`orderID`,`name`,`remarks`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: SubPolygonEntity) {
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      // The Int id is widened to Long because bindLong takes a Long.
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.subPolygonID == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, entity.subPolygonID)
    }
    if (entity.orderID == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.orderID)
    }
    if (entity.name == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.name)
    }
    if (entity.remarks == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.remarks)
    }
    // true is stored as 1 and false as 0. The read callables turn these back into Booleans by
    // testing for nonzero.
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmp_1: Int = if (entity.isDeleted) 1 else 0
    statement.bindLong(7, _tmp_1.toLong())
  }
}
