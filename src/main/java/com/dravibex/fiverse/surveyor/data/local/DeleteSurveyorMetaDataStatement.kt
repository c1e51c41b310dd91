package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteSurveyorMetaDataStatement(database: A_2) :
    K_2(database) {
  /**
   * Removes every metadata row for one order and user; bind orderID first, then userID.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorMetaDataEntity WHERE (")
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
