/*
 * Runs one prepared query and maps the first row of the result into a PoleFormEntity, returning
 * null when there are no rows. Column indices are resolved by name first, so a missing column
 * throws before any data is read. Most columns are nullable strings copied through an isNull
 * check. The text columns imagesEntityList and remarks are rebuilt by the DAO's converter into
 * structured values. As in the FAT read, the column named remarks is itself turned into a list. A
 * finally block closes the cursor and releases the query, so each instance runs once.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Holds only the DAO, which provides __db and converter, and the query to execute.
 */
internal class PoleFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<PoleFormEntity?> {
    /**
     * Returns null for an empty result; otherwise the entity, built only after every column has
     * been read.
     */
    override fun call(): PoleFormEntity? {
        val oDatabase: AirtelFtthDbSchema_Impl = dao.__db
        val converter = dao.converter
        val oCursor = query(oDatabase, query, false)
        try {
            // Name-based lookup makes the column order of the query irrelevant, but all fifteen
            // names must be present.
            val columnIndex = getColumnIndexOrThrow(oCursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(oCursor, "orderID")
            val columnIndex2 = getColumnIndexOrThrow(oCursor, "userID")
            val columnIndex3 = getColumnIndexOrThrow(oCursor, "poleID")
            val columnIndex4 = getColumnIndexOrThrow(oCursor, "poleName")
            val columnIndex5 = getColumnIndexOrThrow(oCursor, "poleType")
            val columnIndex6 = getColumnIndexOrThrow(oCursor, "poleNumber")
            val columnIndex7 = getColumnIndexOrThrow(oCursor, "latLng")
            val columnIndex8 = getColumnIndexOrThrow(oCursor, "imagesPath")
            val columnIndex9 = getColumnIndexOrThrow(oCursor, "imagesEntityList")
            val columnIndex10 = getColumnIndexOrThrow(oCursor, "isSynced")
            val columnIndex11 = getColumnIndexOrThrow(oCursor, "surveyTypeId")
            val columnIndex12 = getColumnIndexOrThrow(oCursor, "createAtTimeMillis")
            val columnIndex13 = getColumnIndexOrThrow(oCursor, "currentTimeMillis")
            val columnIndex14 = getColumnIndexOrThrow(oCursor, "remarks")
            val result: PoleFormEntity?
            if (oCursor.moveToFirst()) {
                // Each nullable column is tested with isNull first, so a SQL NULL becomes Kotlin
                // null instead of a getter default.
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
                val vpoleID: String?
                if (oCursor.isNull(columnIndex3)) {
                    vpoleID = null
                } else {
                    vpoleID = oCursor.getString(columnIndex3)
                }
                val vpoleName: String?
                if (oCursor.isNull(columnIndex4)) {
                    vpoleName = null
                } else {
                    vpoleName = oCursor.getString(columnIndex4)
                }
                val vpoleType: String?
                if (oCursor.isNull(columnIndex5)) {
                    vpoleType = null
                } else {
                    vpoleType = oCursor.getString(columnIndex5)
                }
                // poleNumber is a text column and is kept as a string, not parsed into a number.
                val vpoleNumber: String?
                if (oCursor.isNull(columnIndex6)) {
                    vpoleNumber = null
                } else {
                    vpoleNumber = oCursor.getString(columnIndex6)
                }
                val vlatLng: String?
                if (oCursor.isNull(columnIndex7)) {
                    vlatLng = null
                } else {
                    vlatLng = oCursor.getString(columnIndex7)
                }
                // imagesPath is copied as plain text, while imagesEntityList just below is decoded
                // by the converter; the entity carries both.
                val vimagesPath: String?
                if (oCursor.isNull(columnIndex8)) {
                    vimagesPath = null
                } else {
                    vimagesPath = oCursor.getString(columnIndex8)
                }
                val imagesEntityListJson: String? = if (oCursor.isNull(columnIndex9)) {
                    null
                } else {
                    oCursor.getString(columnIndex9)
                }
                // The stored text, null included, is handed to toImagesEntityList, and the
                // returned value is used unchanged.
                val vimagesEntityList = converter.toImagesEntityList(data = imagesEntityListJson)
                // isSynced has no isNull check; nonzero gives true, so 1 gives true and 0 gives
                // false.
                val isSyncedValue: Int = oCursor.getInt(columnIndex10)
                val visSynced: Boolean = isSyncedValue != 0
                val vsurveyTypeId: Int?
                if (oCursor.isNull(columnIndex11)) {
                    vsurveyTypeId = null
                } else {
                    vsurveyTypeId = oCursor.getInt(columnIndex11)
                }
                // Read with getLong because millisecond counts exceed Int range after about 24.8
                // days.
                val vcreateAtTimeMillis: Long?
                if (oCursor.isNull(columnIndex12)) {
                    vcreateAtTimeMillis = null
                } else {
                    vcreateAtTimeMillis = oCursor.getLong(columnIndex12)
                }
                val vcurrentTimeMillis: Long?
                if (oCursor.isNull(columnIndex13)) {
                    vcurrentTimeMillis = null
                } else {
                    vcurrentTimeMillis = oCursor.getLong(columnIndex13)
                }
                val remarksJson: String? = if (oCursor.isNull(columnIndex14)) {
                    null
                } else {
                    oCursor.getString(columnIndex14)
                }
                // Here the remarks column becomes a list, through the same stringToRemarksList the
                // other reads apply to their remark columns.
                val vremarks = converter.stringToRemarksList(data = remarksJson)
                result = PoleFormEntity(
                    id = vid,
                    orderID = vorderID,
                    userID = vuserID,
                    poleID = vpoleID,
                    poleName = vpoleName,
                    poleType = vpoleType,
                    poleNumber = vpoleNumber,
                    latLng = vlatLng,
                    imagesPath = vimagesPath,
                    imagesEntityList = vimagesEntityList,
                    isSynced = visSynced,
                    surveyTypeId = vsurveyTypeId,
                    createAtTimeMillis = vcreateAtTimeMillis,
                    currentTimeMillis = vcurrentTimeMillis,
                    remarks = vremarks
                )
            } else {
                result = null
            }
            return result
        } finally {
            // Runs on success and on failure, closing the cursor before query.release().
            oCursor.close()
            // After release() the query is back in Room's pool and must not be used again.
            query.release()
        }
    }
}
