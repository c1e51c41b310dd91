package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import m2.A_2
import m2.m_2
import s2.i

internal class UnSyncOrderInsertAdapter(database: A_2) : m_2(database) {
  /**
   * INSERT OR REPLACE overwrites a row whose key already exists instead of failing. The seven
   * placeholders map, in order, to bind indexes 1 to 7 in e.
   */
  override fun c(): String = "INSERT OR REPLACE INTO `UnSyncOrder` (`id`,`orderId`,`localityName`,`statusCode`,`remark`,`updatedDate`,`statusName`) VALUES (?,?,?,?,?,?,?)"

  override fun e(statement: i, o: Any) {
    val entity = o as UnSyncOrderEntity
    // Every index from 1 to 7 is bound on one branch or the other, so no column is skipped.
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id.toLong())
    }
    if (entity.orderId == null) {
      statement.B(2)
    } else {
      statement.o(2, entity.orderId)
    }
    if (entity.localityName == null) {
      statement.B(3)
    } else {
      statement.o(3, entity.localityName)
    }
    if (entity.statusCode == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.statusCode)
    }
    if (entity.remark == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.remark)
    }
    if (entity.updatedDate == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.updatedDate)
    }
    if (entity.statusName == null) {
      statement.B(7)
    } else {
      statement.o(7, entity.statusName)
    }
  }
}
