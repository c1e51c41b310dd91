package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteTraversedRoadStatement(database: A_2) :
    K_2(database) {
  /**
   * Deletes only rows matching all three keys; bind orderID, userID, roadID, which differs from
   * the user-first delete.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorTraversedRoadEntity WHERE (")
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("roadID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
