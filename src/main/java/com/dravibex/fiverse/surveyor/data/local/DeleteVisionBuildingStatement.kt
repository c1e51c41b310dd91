package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteVisionBuildingStatement(database: A_2) :
    K_2(database) {
  /**
   * Deletes one building matching userId, orderId and building_id, bound in that order.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM visionBuilding WHERE (")
    _stringBuilder.append("userId = ? AND ")
    _stringBuilder.append("orderId = ? AND ")
    _stringBuilder.append("building_id = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
