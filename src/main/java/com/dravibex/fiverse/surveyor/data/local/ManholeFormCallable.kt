/*
 * Runs one prepared query and maps at most one row of its result into a ManholeFormEntity,
 * returning null when there is no row. Column positions are resolved by name, then only the first
 * row is read and any further rows are ignored. Two columns stored as text are rebuilt through the
 * DAO's converter: imagesEntityList via toImagesEntityList and remarkList via stringToRemarksList.
 * The plain remarks column stays a string. The cursor is closed and the query released in a
 * finally block, so each instance serves one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Keeps only the DAO, which supplies __db and converter, and the query to run.
 */
internal class ManholeFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<ManholeFormEntity?> {
    /**
     * The entity is built only inside the moveToFirst branch, so the result is either a fully
     * mapped entity or null. A missing column throws instead of returning.
     */
    override fun call(): ManholeFormEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        val oCursor = query(oDatabase, query, false)
        try {
            // Lookups go by name, so column order in the SELECT does not matter. A missing name
            // such as remarkList throws here, before any row is read.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "manholeID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "remarks")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "imagesPath")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "imagesEntityList")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "remarkList")
            val result: ManholeFormEntity?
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
                val vmanholeID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vmanholeID = null
                } else {
                    vmanholeID = oCursor.getString(columnIndex3)
                }
                // This remarks value is a nullable plain string, separate from the remarkList
                // column decoded below. Both end up on the entity.
                val vremarks: String?
                if (oCursor.isNull(columnIndex4)) {
                    vremarks = null
                } else {
                    vremarks = oCursor.getString(columnIndex4)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex5)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex5)
                }
                val vimagesPath: String?
                if (oCursor.isNull(columnIndex6)) {
                    vimagesPath = null
                } else {
                    vimagesPath = oCursor.getString(columnIndex6)
                }
                val imagesEntityListJson: String? = if (oCursor.isNull(columnIndex7)) {
                    null
                } else {
                    oCursor.getString(columnIndex7)
                }
                // The raw text, possibly null, is passed to toImagesEntityList, and its return
                // value is stored as is. How null or malformed text is treated depends on the
                // converter.
                val vimagesEntityList = converter.toImagesEntityList(data = imagesEntityListJson)
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex8)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex8)
                }
                // Read as an integer with no isNull check; nonzero maps to true, so 1 gives true
                // and 0 gives false.
                val isSyncedValue: Int = oCursor.getInt(columnIndex9)
                val visSynced: Boolean = isSyncedValue != 0
                // getLong keeps millisecond values above Int.MAX_VALUE intact.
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
                // Decoded with the same converter method the FAT, ODF, OTB, pole and road-closure
                // reads use for their remark lists.
                val vremarkList = converter.stringToRemarksList(data = remarkListJson)
                result = ManholeFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    manholeID = vmanholeID,
                    remarks = vremarks,
                    latLng = vlatLng,
                    imagesPath = vimagesPath,
                    imagesEntityList = vimagesEntityList,
                    surveyTypeId = vsurveyTypeId,
                    isSynced = visSynced,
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
            // After release the query is back in Room's pool and must not be reused by this
            // instance or its caller.
            query.release()
        }
    }
}
