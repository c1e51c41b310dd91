package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteVisionBuildingByUserOrderStatement(database: A_2) :
    K_2(database) {
  /**
   * Removes every vision building for one user and order; bind userId, then orderId.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM visionBuilding WHERE ")
    _stringBuilder.append("userId = ? AND orderId = ?")
    return _stringBuilder.toString()
  }
}
