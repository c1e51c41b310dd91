/*
 * Runs one prepared query and maps its first row, if any, into an OtbFormEntity, or returns null
 * for an empty result. Unlike the other form reads, it has no image columns, and only remarkList
 * needs the converter. Here it is reached as dao.converter at the point of use rather than held in
 * a local. All column indices are resolved by name up front. The cursor is then positioned with
 * moveToFirst and each column is read with a null check, except the integer isSynced flag. Cleanup
 * in the finally block leaves each instance usable once.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Carries the DAO, for __db and converter, and the query; call() keeps everything else local.
 */
internal class OtbFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<OtbFormEntity?> {
    /**
     * Produces null when no row matches, and otherwise one fully populated entity. A missing
     * column or a converter exception escapes after cleanup.
     */
    override fun call(): OtbFormEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val oCursor = query(oDatabase, query, false)
        try {
            // Indices are found by name, so SELECT column order is irrelevant, but every listed
            // name must exist or this throws.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "otbID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "cableTypeId")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "cableNameId")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "homePassCount")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "remarkList")
            val result: OtbFormEntity?
            if (oCursor.moveToFirst()) {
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
                val votbID: String?
                if (oCursor.isNull(columnIndex3)) {
                    votbID = null
                } else {
                    votbID = oCursor.getString(columnIndex3)
                }
                // cableTypeId and cableNameId are text columns read with getString and kept as
                // nullable strings.
                val vcableTypeId: String?
                if (oCursor.isNull(columnIndex4)) {
                    vcableTypeId = null
                } else {
                    vcableTypeId = oCursor.getString(columnIndex4)
                }
                val vcableNameId: String?
                if (oCursor.isNull(columnIndex5)) {
                    vcableNameId = null
                } else {
                    vcableNameId = oCursor.getString(columnIndex5)
                }
                val vhomePassCount: String?
                if (oCursor.isNull(columnIndex6)) {
                    vhomePassCount = null
                } else {
                    vhomePassCount = oCursor.getString(columnIndex6)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex7)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex7)
                }
                // isSynced is read as a plain integer without an isNull check; 0 becomes false and
                // any other value, such as 1, becomes true.
                val tmp: Int = oCursor.getInt(columnIndex8)
                val visSynced: Boolean = tmp != 0
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex9)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex9)
                }
                // The millisecond timestamps use getLong, since Int tops out at 2,147,483,647,
                // about 24.8 days of milliseconds.
                val vcreateAtTimeMillis: Long?
                if (oCursor.isNull(columnIndex10)) {
                    vcreateAtTimeMillis = null
                } else {
                    vcreateAtTimeMillis = oCursor.getLong(columnIndex10)
                }
                val vcurrentTimeMillis: Long?
                if (oCursor.isNull(columnIndex11)) {
                    vcurrentTimeMillis = null
                } else {
                    vcurrentTimeMillis = oCursor.getLong(columnIndex11)
                }
                val remarkListJson: String? = if (oCursor.isNull(columnIndex12)) {
                    null
                } else {
                    oCursor.getString(columnIndex12)
                }
                // converter is reached through the DAO here. The result of stringToRemarksList,
                // null included, is stored as is.
                val vremarkList = dao.converter.stringToRemarksList(remarkListJson)
                // Named arguments keep each value bound to its own property whatever the read
                // order above.
                result = OtbFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    otbID = votbID,
                    cableTypeId = vcableTypeId,
                    cableNameId = vcableNameId,
                    homePassCount = vhomePassCount,
                    latLng = vlatLng,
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
            // Runs on every path, including exceptions thrown while building the entity, and
            // closes the cursor before query.release().
            oCursor.close()
            // release() returns the query to Room's pool, so it must not be bound or executed
            // again after this point.
            query.release()
        }
    }
}
