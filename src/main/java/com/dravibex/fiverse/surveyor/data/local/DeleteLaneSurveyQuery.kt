package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Matches orderID, userID and laneID only, so it deletes rows of every surveyTypeId.
 */
internal class DeleteLaneSurveyQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "DELETE FROM laneSurveyDetails WHERE (orderID = ? AND userID = ? AND laneID = ?)"
}
