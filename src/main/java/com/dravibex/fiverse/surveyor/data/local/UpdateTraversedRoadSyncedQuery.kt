package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Has no road key, so it marks every row of that order and user synced.
 */
internal class UpdateTraversedRoadSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE surveyorTraversedRoadEntity SET isSynced =1 WHERE (orderID =? AND userID = ?)"
}
