package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Placeholders in order: new latLng, orderID, markerID, userID.
 */
internal class UpdateMarkerLatLngQuery(database: A_2) : K_2(database) {
  public override fun c(): String =
      "UPDATE addMarkerEntity SET latLng = ? WHERE (orderID =? AND markerID = ? AND userID = ?)"
}
