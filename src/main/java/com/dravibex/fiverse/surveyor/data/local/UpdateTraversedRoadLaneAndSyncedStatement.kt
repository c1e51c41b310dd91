package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateTraversedRoadLaneAndSyncedStatement(database: A_2) :
    K_2(database) {
  /**
   * Seven placeholders bind in order: timeStamp, laneId, isSynced, then userID, orderID, roadID,
   * surveyTypeId. Only rows matching all four keys change.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorTraversedRoadEntity")
    _stringBuilder.append(" SET ") // 👈 Space after SET
    _stringBuilder.append("timeStamp = ?, ")
    _stringBuilder.append("laneId = ?, ")
    _stringBuilder.append("isSynced = ?")
    _stringBuilder.append(" WHERE ") // 👈 Space around WHERE
    _stringBuilder.append("(userID = ? AND orderID = ? AND roadID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
