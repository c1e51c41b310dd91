package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Marks one marker synced. Bind orderID, markerID, userID in that order.
 */
internal class UpdateAddMarkerSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE addMarkerEntity SET isSynced =1 WHERE (orderID =? AND markerID = ? AND userID = ?)"
}
