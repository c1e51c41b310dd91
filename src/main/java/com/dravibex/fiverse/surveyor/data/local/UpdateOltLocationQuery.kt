/*
 * Sets latitude, longitude and the olt_lat_long text on visionOlt rows matching userID, orderID
 * and olt_id, bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOltLocationQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE visionOlt SET latitude = ?, longitude = ?, olt_lat_long = ? WHERE (userID = ? AND orderID = ? AND olt_id = ?)"
}
