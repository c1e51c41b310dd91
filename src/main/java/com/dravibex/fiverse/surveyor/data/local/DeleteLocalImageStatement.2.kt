package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteLocalImageStatement(database: A_2) :
    K_2(database) {
  /**
   * Placeholders bind in order: orderID, userID, entityID. Callers must pass arguments in that
   * order.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM localImageEntity WHERE (")
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("entityID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
