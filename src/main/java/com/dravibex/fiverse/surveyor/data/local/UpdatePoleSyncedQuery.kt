package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Bind orderID, poleID, userID in that order. Other rows keep their flag.
 */
internal class UpdatePoleSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE poleDetails SET isSynced =1 WHERE (orderID =? AND poleID = ? AND userID = ?)"
}
