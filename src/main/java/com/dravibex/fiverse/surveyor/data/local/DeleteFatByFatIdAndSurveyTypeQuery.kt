/*
 * Shared compiled DELETE that removes every visionFat row whose fat_id and surveyTypeId equal the
 * two bound arguments, bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteFatByFatIdAndSurveyTypeQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "DELETE FROM visionFat WHERE fat_id = ? AND surveyTypeId = ?"
}
