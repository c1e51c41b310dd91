package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Bind orderID, manholeID, userID in that order. Other rows keep their flag.
 */
internal class UpdateManholeSyncedQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE manholeDetails SET isSynced = 1 WHERE (orderID =? AND manholeID = ? AND userID = ?)"
}
