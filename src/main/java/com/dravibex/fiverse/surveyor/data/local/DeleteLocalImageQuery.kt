package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Bind orderID, userID, imageID in that order. A NULL argument matches no row.
 */
internal class DeleteLocalImageQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "DELETE FROM localImageEntity WHERE (orderID = ? AND userID = ? AND imageID = ?)"
}
