/*
 * Reads a single ODF form record: it runs the given query, maps the first row, if there is one,
 * into an OdfFormEntity, and returns null when the result is empty. Column indices are resolved by
 * name before any row is touched, so a schema mismatch fails fast with an exception. Text columns
 * such as cableType, remarks, latLng and imagesPath are copied as nullable strings.
 * imagesEntityList and remarkList are stored as text and rebuilt by the DAO's converter. A finally
 * block closes the cursor and releases the query on every exit, which makes each instance good for
 * one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Stores just the DAO, the source of __db and converter, and the query; nothing is cached between
 * calls.
 */
internal class OdfFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<OdfFormEntity?> {
    /**
     * Yields null for an empty result and a complete entity otherwise. Exceptions from column
     * lookup or the converter propagate to the caller after cleanup.
     */
    override fun call(): OdfFormEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        val oCursor = query(oDatabase, query, false)
        try {
            // Name-based lookup means the query may return columns in any order. Each name listed
            // here must be present, or getColumnIndexOrThrow throws.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "odfID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "cableType")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "remarks")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "imagesPath")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "imagesEntityList")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex13 = getColumnIndexOrThrow(oCursor, "remarkList")
            val result: OdfFormEntity?
            if (oCursor.moveToFirst()) {
                // SQL NULL in id, or in any nullable column below, maps to Kotlin null because
                // isNull is checked before the getter.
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
                val vodfID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vodfID = null
                } else {
                    vodfID = oCursor.getString(columnIndex3)
                }
                val vcableType: String?
                if (oCursor.isNull(columnIndex4)) {
                    vcableType = null
                } else {
                    vcableType = oCursor.getString(columnIndex4)
                }
                val vremarks: String?
                if (oCursor.isNull(columnIndex5)) {
                    vremarks = null
                } else {
                    vremarks = oCursor.getString(columnIndex5)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex6)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex6)
                }
                val vimagesPath: String?
                if (oCursor.isNull(columnIndex7)) {
                    vimagesPath = null
                } else {
                    vimagesPath = oCursor.getString(columnIndex7)
                }
                val imagesEntityListJson: String? = if (oCursor.isNull(columnIndex8)) {
                    null
                } else {
                    oCursor.getString(columnIndex8)
                }
                // toImagesEntityList receives the text exactly as stored, null included, and its
                // result goes straight into the entity.
                val vimagesEntityList = converter.toImagesEntityList(data = imagesEntityListJson)
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex9)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex9)
                }
                // isSynced skips the isNull check: nonzero gives true, so a stored 1 gives true
                // and 0 gives false.
                val isSyncedValue: Int = oCursor.getInt(columnIndex10)
                val visSynced: Boolean = isSyncedValue != 0
                // Both timestamps go through getLong; a millisecond count overflows Int after
                // about 24.8 days.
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
                // remarkList goes through the same stringToRemarksList used by the other form
                // reads, while remarks above stays plain text.
                val vremarkList = converter.stringToRemarksList(data = remarkListJson)
                // Named arguments match each value to its property, so the order of the reads
                // above does not matter for correctness.
                result = OdfFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    odfID = vodfID,
                    cableType = vcableType,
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
            // Runs on every exit path, closing the cursor before query.release().
            oCursor.close()
            // Once released, the query is back in Room's pool; calling call() again would run a
            // query this instance no longer owns.
            query.release()
        }
    }
}
