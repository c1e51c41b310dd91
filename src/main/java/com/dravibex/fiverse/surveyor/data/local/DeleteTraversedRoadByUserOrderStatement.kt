package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteTraversedRoadByUserOrderStatement(database: A_2) :
    K_2(database) {
  /**
   * Clears every traversed road for one user and order; bind userID first, then orderID.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorTraversedRoadEntity WHERE (")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("orderID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
