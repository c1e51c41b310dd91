package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Also matches surveyTypeId, so the same building under another survey type stays unsynced.
 */
internal class UpdateHousingBuildingSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE housingBuildingEntity SET isSynced =1 WHERE (orderID =? AND buildingID = ? AND userID = ? AND surveyTypeId = ?)"
}
