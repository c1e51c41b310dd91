/*
 * Sets latitude, longitude and the odf_lat_long text on visionOdf rows matching userID, orderID
 * and odf_id, bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOdfLocationQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE visionOdf SET latitude = ?, longitude = ?, odf_lat_long = ? WHERE (userID = ? AND orderID = ? AND odf_id = ?)"
}
