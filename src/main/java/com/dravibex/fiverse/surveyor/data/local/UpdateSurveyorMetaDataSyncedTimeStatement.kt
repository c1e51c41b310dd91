package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateSurveyorMetaDataSyncedTimeStatement(database: A_2) :
    K_2(database) {
  /**
   * The first placeholder is the new lastSyncedTimeMillis, then orderID, then userID. Callers must
   * bind the value before the keys.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorMetaDataEntity")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("lastSyncedTimeMillis = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("orderID = ? AND userID = ?")
    return _stringBuilder.toString()
  }
}
