/*
 * Sets isSynced to 1 on commercial building rows that match orderID, buildingID, userID and
 * surveyTypeId, which are bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateCommercialBuildingSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE commercialBuildingEntity SET isSynced =1 WHERE (orderID =? AND buildingID = ? AND userID = ? AND surveyTypeId = ?)"
}
