/*
 * Runs a Room query and turns its first row into a FormEntity, or returns null when the result is
 * empty. Column positions are looked up by name before any row is read, and each column is read
 * only after an isNull check. The operatorList text goes through
 * dao.roomDbDataConvertor.stringToCompetitorInfos. The cursor and the query are both released in
 * finally, so the query passed in is spent after one call.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

class QueryFormCallable(
    private val dao: PolygonDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<FormEntity?> {

    override fun call(): FormEntity? {
        val cursor = query(dao.__db, statement, false)
        try {
            // getColumnIndexOrThrow throws when a column is missing from the result, so a schema
            // mismatch fails here before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val houseHoldCountIndex = getColumnIndexOrThrow(cursor, "houseHoldCount")
            val homePassCountIndex = getColumnIndexOrThrow(cursor, "homePassCount")
            val mobilityUserCountIndex = getColumnIndexOrThrow(cursor, "mobilityUserCount")
            val b2bUserCountIndex = getColumnIndexOrThrow(cursor, "b2bUserCount")
            val voWifiUserCountIndex = getColumnIndexOrThrow(cursor, "voWifiUserCount")
            val leadsCountIndex = getColumnIndexOrThrow(cursor, "leadsCount")
            val operatorListIndex = getColumnIndexOrThrow(cursor, "operatorList")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderId")

            // Only the first row is read and any later rows are ignored. An empty result gives
            // null.
            return if (cursor.moveToFirst()) {
                // stringToCompetitorInfos receives null when operatorList is NULL, so it must
                // accept a null string.
                FormEntity(
                    id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    houseHoldCount = if (cursor.isNull(houseHoldCountIndex)) null else cursor.getString(
                        houseHoldCountIndex
                    ),
                    homePassCount = if (cursor.isNull(homePassCountIndex)) null else cursor.getString(
                        homePassCountIndex
                    ),
                    mobilityUserCount = if (cursor.isNull(mobilityUserCountIndex)) null else cursor.getString(
                        mobilityUserCountIndex
                    ),
                    b2bUserCount = if (cursor.isNull(b2bUserCountIndex)) null else cursor.getString(
                        b2bUserCountIndex
                    ),
                    voWifiUserCount = if (cursor.isNull(voWifiUserCountIndex)) null else cursor.getString(
                        voWifiUserCountIndex
                    ),
                    leadsCount = if (cursor.isNull(leadsCountIndex)) null else cursor.getString(
                        leadsCountIndex
                    ),
                    operatorList = dao.roomDbDataConvertor.stringToCompetitorInfos(if (cursor.isNull(operatorListIndex)) null else cursor.getString(
                        operatorListIndex
                    )),
                    orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(
                        orderIdIndex
                    )

                )
            } else null
        } finally {
            // This runs on every exit, including when a getter or the converter throws.
            cursor.close()
            statement.release()
        }
    }
}
