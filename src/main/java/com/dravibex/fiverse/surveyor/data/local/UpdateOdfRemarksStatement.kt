/*
 * Reusable Room UPDATE that sets new remarks on matching odfDetails rows and resets isSynced to 0;
 * remarks binds first, then userID, orderID, odfID and surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class UpdateOdfRemarksStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "UPDATE odfDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND odfID = ? AND surveyTypeId = ?)"
}
