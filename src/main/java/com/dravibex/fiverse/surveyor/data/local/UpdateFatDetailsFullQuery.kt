/*
 * Updates the fatDetails row matching userID, orderID, fatId and surveyTypeId (bound at 6 to 9).
 * It sets linkedMarker, isValidated and currentTimeMillis from indexes 3 to 5 and always resets
 * isSynced to 0.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatDetailsFullQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  /**
   * latLng uses two placeholders: index 1 is only tested for NULL and index 2 supplies the value,
   * so binding NULL at index 1 keeps the stored latLng.
   */
  override fun createQuery(): String =
      "UPDATE fatDetails SET latLng = CASE WHEN ? IS NOT NULL THEN ? ELSE latLng END, linkedMarker = ?, isValidated = ?, isSynced = 0, currentTimeMillis = ? WHERE (userID = ? AND orderID = ? AND fatId = ? AND surveyTypeId = ?)"
}
