package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateVisionBuildingFormFilledStatement(database: A_2) :
    K_2(database) {
  /**
   * Binds isFormFilled, then userID, orderID, building_id. The table spells these userId and
   * orderId, and SQLite matches column names case-insensitively.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionBuilding")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("isFormFilled = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND building_id = ?)")
    return _stringBuilder.toString()
  }
}
