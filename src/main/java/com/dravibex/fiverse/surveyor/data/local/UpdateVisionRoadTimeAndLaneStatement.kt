package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateVisionRoadTimeAndLaneStatement(database: A_2) :
    K_2(database) {
  /**
   * Sets only updatedTimeMillis and laneId, leaving isSynced as it is; the keys bind userID,
   * orderID, road_id, surveyTypeId.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionRoad")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("updatedTimeMillis = ?, ")
    _stringBuilder.append("laneId = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND road_id = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
