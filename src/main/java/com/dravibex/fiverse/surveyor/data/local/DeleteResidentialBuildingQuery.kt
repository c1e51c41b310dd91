package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Deletes only when orderID, buildingID and userID all match. A NULL argument matches nothing.
 */
internal class DeleteResidentialBuildingQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "DELETE FROM residentialBuildingEntity WHERE (orderID =? AND buildingID = ? AND userID = ?)"
}
