package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteCommercialBuildingStatement(database: A_2) :
    K_2(database) {
  /**
   * Removes every commercial building for one user and order; bind userID, then orderID.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM commercialBuildingEntity WHERE (")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("orderID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
