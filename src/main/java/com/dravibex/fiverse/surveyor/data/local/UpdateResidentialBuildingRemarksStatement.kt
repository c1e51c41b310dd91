package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class UpdateResidentialBuildingRemarksStatement(database: A_2) :
    K_2(database) {
  /**
   * isSynced is reset to 0 inside the SQL, so only remarks and the four keys are bound, in that
   * order.
   */
  public override fun c(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE residentialBuildingEntity")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("isSynced = 0, ")
    _stringBuilder.append("remarks = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
