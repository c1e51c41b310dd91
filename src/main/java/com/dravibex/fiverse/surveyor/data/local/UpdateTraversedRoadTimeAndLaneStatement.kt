package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateTraversedRoadTimeAndLaneStatement(database: A_2) :
    K_2(database) {
  /**
   * Binds timeStamp and laneId first, then userID, orderID, roadID, surveyTypeId; isSynced is left
   * unchanged.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorTraversedRoadEntity")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("timeStamp = ?, ")
    _stringBuilder.append("laneId = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND roadID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
