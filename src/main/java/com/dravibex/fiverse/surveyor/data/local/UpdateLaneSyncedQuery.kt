package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Bind orderID, laneID, userID. Unlike the road-ID update, surveyTypeId is not matched.
 */
internal class UpdateLaneSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE laneSurveyDetails SET isSynced =1 WHERE (orderID =? AND laneID = ? AND userID = ?)"
}
