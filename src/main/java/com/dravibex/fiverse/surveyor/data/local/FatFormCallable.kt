/*
 * Runs one prepared query against the surveyor database and turns every returned row into a
 * FatFormEntity, returning them all as a list. The DAO passed in supplies both the database handle
 * (__db) and the converter that rebuilds the text-stored linkedMarker and remarks columns into
 * lists. call() opens a cursor, resolves each column position by name once, then walks the rows in
 * order, reading nullable columns behind an isNull check and the two flag columns as integers.
 * Each instance is single use, because call() releases the query it was given when it finishes.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Holds only the DAO and the query, so all per-read state lives inside call().
 */
internal class FatFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<List<FatFormEntity>> {
    /**
     * Returns an empty list, never null, when nothing matches. A missing column throws before any
     * row is read, and the finally block still cleans up.
     */
    override fun call(): List<FatFormEntity> {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        // Opens the cursor on the DAO's database. From here on every exit path must close it,
        // which the finally block below does.
        val oCursor = query(oDatabase, query, false)
        try {
            // Positions are looked up by name, not by order, so the SELECT may list columns in any
            // order. A renamed or absent column throws here.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "fatID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "source")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "linkedMarker")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "isValidated")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "fatBoxType")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "cableType")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "cablingLane")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "homePassCount")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex13 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex14 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex15 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex16 = getColumnIndexOrThrow(oCursor, "remarks")
            // Sizes the list to the cursor's row count up front, so adding rows never has to grow
            // it. With zero rows the list starts and stays empty.
            val arrayList: ArrayList<FatFormEntity> = ArrayList<FatFormEntity>(oCursor.count)
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop stops when it returns false. Each pass adds exactly one entity.
            while (oCursor.moveToNext()) {
                // Each nullable column follows the same pattern: isNull is checked first so that a
                // SQL NULL becomes Kotlin null rather than whatever default the getter would give.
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
                val vfatID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vfatID = null
                } else {
                    vfatID = oCursor.getString(columnIndex3)
                }
                val vsource: String?
                if (oCursor.isNull(columnIndex4)) {
                    vsource = null
                } else {
                    vsource = oCursor.getString(columnIndex4)
                }
                // The raw text, possibly null, goes to converter.jsonToList, and its result,
                // whatever it is, is stored unchanged on the entity.
                val linkedMarkerJson: String? = if (oCursor.isNull(columnIndex5)) {
                    null
                } else {
                    oCursor.getString(columnIndex5)
                }
                val vlinkedMarker = converter.jsonToList(linkedMarkerJson)
                // isValidated has no isNull check; any nonzero integer means true, so 1 gives
                // true, 0 gives false and 2 also gives true.
                val isValidatedValue: Int = oCursor.getInt(columnIndex6)
                val visValidated: Boolean = isValidatedValue != 0
                val vfatBoxType: String?
                if (oCursor.isNull(columnIndex7)) {
                    vfatBoxType = null
                } else {
                    vfatBoxType = oCursor.getString(columnIndex7)
                }
                val vcableType: String?
                if (oCursor.isNull(columnIndex8)) {
                    vcableType = null
                } else {
                    vcableType = oCursor.getString(columnIndex8)
                }
                val vcablingLane: String?
                if (oCursor.isNull(columnIndex9)) {
                    vcablingLane = null
                } else {
                    vcablingLane = oCursor.getString(columnIndex9)
                }
                val vhomePassCount: String?
                if (oCursor.isNull(columnIndex10)) {
                    vhomePassCount = null
                } else {
                    vhomePassCount = oCursor.getString(columnIndex10)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex11)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex11)
                }
                // Same rule as isValidated: a stored 0 gives false and anything else gives true.
                val isSyncedValue: Int = oCursor.getInt(columnIndex12)
                val visSynced: Boolean = isSyncedValue != 0
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex13)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex13)
                }
                // getLong is needed because a millisecond count passes Int.MAX_VALUE
                // (2,147,483,647) after about 24.8 days.
                val vcreateAtTimeMillis: Long?
                if (oCursor.isNull(columnIndex14)) {
                    vcreateAtTimeMillis = null
                } else {
                    vcreateAtTimeMillis = oCursor.getLong(columnIndex14)
                }
                val vcurrentTimeMillis: Long?
                if (oCursor.isNull(columnIndex15)) {
                    vcurrentTimeMillis = null
                } else {
                    vcurrentTimeMillis = oCursor.getLong(columnIndex15)
                }
                val remarksJson: String? = if (oCursor.isNull(columnIndex16)) {
                    null
                } else {
                    oCursor.getString(columnIndex16)
                }
                // The text remarks column becomes a list here, through the same
                // stringToRemarksList the other form reads use.
                val vremarks = converter.stringToRemarksList(remarksJson)
                // Named arguments bind each value to its property, so reordering the reads above
                // cannot swap fields.
                val item = FatFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    fatID = vfatID,
                    source = vsource,
                    linkedMarker = vlinkedMarker,
                    isValidated = visValidated,
                    fatBoxType = vfatBoxType,
                    cableType = vcableType,
                    cablingLane = vcablingLane,
                    homePassCount = vhomePassCount,
                    latLng = vlatLng,
                    isSynced = visSynced,
                    surveyTypeId = vsurveyTypeId,
                    createAtTimeMillis = vcreateAtTimeMillis,
                    currentTimeMillis = vcurrentTimeMillis,
                    remarks = vremarks
                )
                arrayList.add(item)
            }
            return arrayList
        } finally {
            // Runs whether reading succeeds or throws, closing the cursor before query.release().
            oCursor.close()
            // release() returns the RoomSQLiteQuery to Room's shared pool, so the query must not
            // be bound or run again afterwards.
            query.release()
        }
    }
}
