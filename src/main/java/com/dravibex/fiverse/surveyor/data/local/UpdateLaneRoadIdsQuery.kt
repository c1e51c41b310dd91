package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Resets isSynced to 0 so changed road IDs count as unsynced. roadIDs binds first.
 */
internal class UpdateLaneRoadIdsQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE laneSurveyDetails SET roadIDs = ?, isSynced = 0 WHERE orderID = ? AND userID = ? AND laneID = ? AND surveyTypeId = ?"
}
