/*
 * Runs one prepared query and builds a RoadClosureFromEntity from the first returned row, or
 * returns null if the query yields nothing. Column indices are resolved by name before reading, so
 * the query's column order is free but every expected name must exist. Scalar text columns such as
 * closureTypeId, date and remarks are copied as nullable strings. imagesEntityList and remarkList
 * are decoded from text by the DAO's converter. There is no imagesPath column here, unlike the
 * manhole, ODF and pole reads. A finally block closes the cursor and releases the query, so each
 * instance handles a single call.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Keeps the DAO, for __db and converter, and the query; no state survives between calls.
 */
internal class RoadClosureFromCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<RoadClosureFromEntity?> {
    /**
     * Gives null on an empty result and a complete entity otherwise. Lookup or converter failures
     * propagate after cleanup runs.
     */
    override fun call(): RoadClosureFromEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        val oCursor = query(oDatabase, query, false)
        try {
            // Columns are found by name; any missing one, for example date, makes this throw
            // before a row is read.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "roadClosureID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "closureTypeId")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "date")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "remarks")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "imagesEntityList")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex13 = getColumnIndexOrThrow(oCursor, "remarkList")
            val result: RoadClosureFromEntity?
            if (oCursor.moveToFirst()) {
                // Every nullable column checks isNull before reading, so SQL NULL maps to Kotlin
                // null.
                val vid: Int?
                if (oCursor.isNull(columnIndex)) {
                    vid = null
                } else {
                    vid = oCursor.getInt(columnIndex)
                }
                val vorderID: String?
                if (oCursor.isNull(columnIndex1)) {
                    vorderID = null
                } else {
                    vorderID = oCursor.getString(columnIndex1)
                }
                val vuserID: String?
                if (oCursor.isNull(columnIndex2)) {
                    vuserID = null
                } else {
                    vuserID = oCursor.getString(columnIndex2)
                }
                val vroadClosureID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vroadClosureID = null
                } else {
                    vroadClosureID = oCursor.getString(columnIndex3)
                }
                val vclosureTypeId: String?
                if (oCursor.isNull(columnIndex4)) {
                    vclosureTypeId = null
                } else {
                    vclosureTypeId = oCursor.getString(columnIndex4)
                }
                // date is read as raw text with getString and kept as a string; no parsing happens
                // here.
                val vdate: String?
                if (oCursor.isNull(columnIndex5)) {
                    vdate = null
                } else {
                    vdate = oCursor.getString(columnIndex5)
                }
                val vremarks: String?
                if (oCursor.isNull(columnIndex6)) {
                    vremarks = null
                } else {
                    vremarks = oCursor.getString(columnIndex6)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex7)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex7)
                }
                val imagesEntityListJson: String? = if (oCursor.isNull(columnIndex8)) {
                    null
                } else {
                    oCursor.getString(columnIndex8)
                }
                // toImagesEntityList gets the stored text, possibly null, and its result is placed
                // on the entity unchanged.
                val vimagesEntityList = converter.toImagesEntityList(data = imagesEntityListJson)
                // isSynced is read without a null check; 0 gives false and any nonzero value, such
                // as 1, gives true.
                val isSyncedValue: Int = oCursor.getInt(columnIndex9)
                val visSynced: Boolean = isSyncedValue != 0
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex10)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex10)
                }
                // getLong is used because millisecond timestamps overflow Int after about 24.8
                // days.
                val vcreateAtTimeMillis: Long?
                if (oCursor.isNull(columnIndex11)) {
                    vcreateAtTimeMillis = null
                } else {
                    vcreateAtTimeMillis = oCursor.getLong(columnIndex11)
                }
                val vcurrentTimeMillis: Long?
                if (oCursor.isNull(columnIndex12)) {
                    vcurrentTimeMillis = null
                } else {
                    vcurrentTimeMillis = oCursor.getLong(columnIndex12)
                }
                val remarkListJson: String? = if (oCursor.isNull(columnIndex13)) {
                    null
                } else {
                    oCursor.getString(columnIndex13)
                }
                // remarkList is decoded with the shared stringToRemarksList, while the remarks
                // string above stays as text.
                val vremarkList = converter.stringToRemarksList(data = remarkListJson)
                // Named arguments tie each value to its property, so reordering the reads cannot
                // mix up fields.
                result = RoadClosureFromEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    roadClosureID = vroadClosureID,
                    closureTypeId = vclosureTypeId,
                    date = vdate,
                    remarks = vremarks,
                    latLng = vlatLng,
                    imagesEntityList = vimagesEntityList,
                    isSynced = visSynced,
                    surveyTypeId = vsurveyTypeId,
                    createAtTimeMillis = vcreateAtTimeMillis,
                    currentTimeMillis = vcurrentTimeMillis,
                    remarkList = vremarkList
                )
            } else {
                result = null
            }
            return result
        } finally {
            // Runs after a return or an exception, closing the cursor before query.release().
            oCursor.close()
            // The released query returns to Room's pool; neither this instance nor its caller may
            // run it again.
            query.release()
        }
    }
}
