package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Deletes only when orderID, buildingID and userID all match. A NULL argument matches nothing.
 * It also matches surveyTypeId, so the same building under another survey type stays.
 */
internal class DeleteCommercialBuildingQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM commercialBuildingEntity WHERE (orderID =? AND buildingID = ? AND userID = ? AND surveyTypeId = ?)"
}
