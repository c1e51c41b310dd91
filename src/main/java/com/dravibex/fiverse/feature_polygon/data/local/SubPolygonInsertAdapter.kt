package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import m2.A_2
import m2.m_2
import s2.i

internal class SubPolygonInsertAdapter(database: A_2) : m_2(database) {
  /**
   * INSERT OR REPLACE overwrites a conflicting row instead of failing. Bind indexes 1 to 7 follow
   * the column order written here.
   */
  override fun c(): String = "INSERT OR REPLACE INTO `sub_polygon` (`id`,`subPolygonID`,`orderID`,`name`,`remarks`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)"

  override fun e(statement: i, o: Any) {
    val entity = o as SubPolygonEntity
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id.toLong())
    }
    if (entity.subPolygonID == null) {
      statement.B(2)
    } else {
      statement.R(2, entity.subPolygonID)
    }
    if (entity.orderID == null) {
      statement.B(3)
    } else {
      statement.o(3, entity.orderID)
    }
    if (entity.name == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.name)
    }
    if (entity.remarks == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.remarks)
    }
    // Booleans are stored as integers, true as 1 and false as 0, which the readers turn back with
    // a nonzero check.
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.R(6, _tmp.toLong())
    val _tmp_1: Int = if (entity.isDeleted) 1 else 0
    statement.R(7, _tmp_1.toLong())
  }
}
