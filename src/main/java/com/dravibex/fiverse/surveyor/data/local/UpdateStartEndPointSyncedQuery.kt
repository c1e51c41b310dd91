package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Bind orderID, startEndPointID, userID in that order. Other rows keep their flag.
 */
internal class UpdateStartEndPointSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE startendpointdetails SET isSynced = 1 WHERE (orderID =? AND startEndPointID = ? AND userID = ?)"
}
