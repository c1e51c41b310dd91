package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Placeholder order is remarks, userID, orderID, laneID. Here userID comes before orderID.
 */
internal class UpdateLaneRemarksQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE laneSurveyDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND laneID = ?)"
}
